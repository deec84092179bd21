// Stand-in for the settings provider of the separate dev-tools app, which keeps the environment
// chosen for each app: rows of app_environments (name, server_url, is_default), one per app
// package, read as content://<authority>/app_environments/<package>. Not declared in the app's
// manifest (it belongs to another program); a test registers it with Robolectric.
package com.brasator.ptlabsdevtools.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SettingsProvider extends ContentProvider {

    public static final String AUTHORITY = "com.brasator.ptlabsdevtools.provider.SettingsProvider";
    public static final String TABLE = "app_environments";
    public static final String COL_PACKAGE = "package";
    public static final String COL_NAME = "name";
    public static final String COL_SERVER_URL = "server_url";
    public static final String COL_IS_DEFAULT = "is_default";

    /** Package name → its chosen environment (name, server_url, is_default). */
    private final Map<String, ContentValues> environments = new LinkedHashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The package named by app_environments/<package>, or null for the whole table. */
    private static String packageOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty() || !TABLE.equals(segments.get(0))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return segments.size() > 1 ? segments.get(1) : null;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String pkg = packageOf(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{COL_PACKAGE, COL_NAME, COL_SERVER_URL, COL_IS_DEFAULT});
        for (Map.Entry<String, ContentValues> e : environments.entrySet()) {
            if (pkg != null && !pkg.equals(e.getKey())) continue;
            ContentValues v = e.getValue();
            Integer isDefault = v.getAsInteger(COL_IS_DEFAULT);
            cursor.addRow(new Object[]{e.getKey(), v.getAsString(COL_NAME), v.getAsString(COL_SERVER_URL),
                    isDefault != null ? isDefault : 0});
        }
        return cursor;
    }

    /** Chooses an environment for the package of the URI, or for the package given in the values. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String pkg = packageOf(uri);
        if (pkg == null) pkg = values.getAsString(COL_PACKAGE);
        if (pkg == null) throw new IllegalArgumentException("No package for " + uri);
        ContentValues row = new ContentValues(values);
        row.remove(COL_PACKAGE);
        environments.put(pkg, row);
        return Uri.withAppendedPath(Uri.parse("content://" + AUTHORITY + "/" + TABLE), pkg);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String pkg = packageOf(uri);
        ContentValues row = pkg != null ? environments.get(pkg) : null;
        if (row == null) return 0;
        row.putAll(values);
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String pkg = packageOf(uri);
        if (pkg == null) {
            int n = environments.size();
            environments.clear();
            return n;
        }
        return environments.remove(pkg) != null ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return packageOf(uri) != null
                ? "vnd.android.cursor.item/vnd." + AUTHORITY + "." + TABLE
                : "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLE;
    }
}

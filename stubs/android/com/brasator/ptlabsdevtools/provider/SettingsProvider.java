// Stand-in for the settings provider of the separate dev-tools app, which keeps the environment
// chosen for each app: rows of app_environments (name, server_url, is_default), one per app
// package, read as content://<authority>/app_environments/<package>. Not declared in the app's
// manifest (it belongs to another program); a test registers it with Robolectric.
package com.brasator.ptlabsdevtools.provider;

import static com.brasator.common.SettingsProviderConstants.COL_IS_DEFAULT;
import static com.brasator.common.SettingsProviderConstants.COL_NAME;
import static com.brasator.common.SettingsProviderConstants.COL_SERVER_URL;
import static com.brasator.common.SettingsProviderConstants.CONTENT_URI;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsProvider extends ContentProvider {

    /** Package name → its chosen environment (name, server_url, is_default). */
    private final Map<String, ContentValues> environments = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The package named by app_environments/<package>. */
    private static String packageOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 2 || !segments.get(0).equals(CONTENT_URI.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return segments.get(1);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{COL_NAME, COL_SERVER_URL, COL_IS_DEFAULT});
        ContentValues v = environments.get(packageOf(uri));
        if (v != null) {
            Integer isDefault = v.getAsInteger(COL_IS_DEFAULT);
            cursor.addRow(new Object[]{v.getAsString(COL_NAME), v.getAsString(COL_SERVER_URL),
                    isDefault != null ? isDefault : 0});
        }
        return cursor;
    }

    /** Chooses an environment for the package of the URI. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        environments.put(packageOf(uri), new ContentValues(values));
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

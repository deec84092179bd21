/*
 * Looks up a server environment by name. It queries a content provider at the settings URI with
 * the name appended as a path segment, and builds an EnvironmentConfiguration from the first row;
 * if there is no row, it falls back to string resources.
 */
package com.brasator.common;

import static com.brasator.common.SettingsProviderConstants.COL_IS_DEFAULT;
import static com.brasator.common.SettingsProviderConstants.COL_NAME;
import static com.brasator.common.SettingsProviderConstants.COL_SERVER_URL;
import static com.brasator.common.SettingsProviderConstants.CONTENT_URI;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.brasator.R;

public class AppSettingsHelper {
    public static EnvironmentConfiguration getEnvironmentConfiguration(Context context, String environmentName) {
        // query may return null, for example when no provider serves this authority; the code then
        // skips to the fallback.
        Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(CONTENT_URI, environmentName), null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(COL_NAME));
                    String serverUrl = cursor.getString(cursor.getColumnIndex(COL_SERVER_URL));
                    // Only a stored 1 counts as default; 0 or any other integer gives false.
                    boolean isDefault = cursor.getInt(cursor.getColumnIndex(COL_IS_DEFAULT)) == 1;

                    return new EnvironmentConfiguration(name, serverUrl, isDefault);
                }
            } finally {
                cursor.close();
            }
        }

        // Reached on a null cursor or on zero rows; the fallback is always marked as default.
        String name = context.getString(R.string.defaultEnvironment);
        String serverUrl = context.getResources().getString(R.string.defaultServerAddress);
        return new EnvironmentConfiguration(name, serverUrl, true);
    }
}

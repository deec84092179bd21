/*
 * Names the settings content provider, its app_environments URI and the three columns read for
 * each environment row.
 */
package com.brasator.common;

import android.net.Uri;

public class SettingsProviderConstants {
    public static final String PROVIDER_NAME = "com.brasator.ptlabsdevtools.provider.SettingsProvider";
    public static final String URL = "content://" + PROVIDER_NAME + "/app_environments";
    /**
     * AppSettingsHelper appends the environment name to this URI.
     */
    public static final Uri CONTENT_URI = Uri.parse(URL);

    public static final String COL_NAME = "name";
    public static final String COL_SERVER_URL = "server_url";
    public static final String COL_IS_DEFAULT = "is_default";
}

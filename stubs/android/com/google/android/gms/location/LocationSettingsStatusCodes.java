// Stand-in for Play services' LocationSettingsStatusCodes: why a location settings check failed.
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {

    /** The settings are off, and the user can switch them on from a screen the app starts. */
    public static final int RESOLUTION_REQUIRED = 6;
    /** The settings are off and cannot be switched on from the app. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}

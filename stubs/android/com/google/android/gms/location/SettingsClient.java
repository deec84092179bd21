// Stand-in for Play services' SettingsClient: checks a switchable device location setting (on unless a test turns it off).
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SettingsClient {

    private static SettingsClient current;

    private final Context context;
    private volatile boolean locationEnabled = true;

    private SettingsClient(Context context) {
        this.context = context;
    }

    /** One client per application instance (a new application, as in a new test, starts afresh). */
    static synchronized SettingsClient forContext(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (current == null || current.context != app) current = new SettingsClient(app);
        return current;
    }

    /**
     * Succeeds while location is on; otherwise fails with RESOLUTION_REQUIRED, whose resolution
     * opens the system's location settings screen.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (locationEnabled) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        return Tasks.forException(new ResolvableApiException(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                "Location settings are not satisfied", new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }

    /** Switches the device's location setting (stand-in only). */
    public void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }
}

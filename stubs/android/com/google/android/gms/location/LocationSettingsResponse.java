// Stand-in for Play services' LocationSettingsResponse: the answer when the device's location settings suit the requests.
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}

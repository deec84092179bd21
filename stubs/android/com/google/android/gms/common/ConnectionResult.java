// Stand-in for Play services' ConnectionResult: why a GoogleApiClient could not connect.
package com.google.android.gms.common;

public final class ConnectionResult {

    private ConnectionResult() {
    }
}

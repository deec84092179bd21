// Stand-in for Play services' Api: names a service a GoogleApiClient can be built with, and the type of its options.
package com.google.android.gms.common.api;

public final class Api<O> {

    public Api() {
    }
}

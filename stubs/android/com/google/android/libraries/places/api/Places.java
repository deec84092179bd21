// Stand-in for the Places SDK's Places: the entry point that hands out a PlacesClient.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.LocalPlacesClient;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private Places() {
    }

    /** A client answering from the built-in place list (no initialize needed; the app never calls it). */
    public static PlacesClient createClient(Context context) {
        return new LocalPlacesClient();
    }
}

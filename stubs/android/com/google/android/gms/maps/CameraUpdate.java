// Stand-in for the Google Maps SDK's CameraUpdate: a camera move, worked out against the map it is applied to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The camera position this update leads to on the given map. */
    abstract CameraPosition apply(GoogleMap map);
}

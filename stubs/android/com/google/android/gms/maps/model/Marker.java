// Stand-in for the Google Maps SDK's Marker: a marker the map holds until it is removed.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {

    private final Consumer<Marker> removeHook;
    private LatLng position;
    private boolean removed;

    /** Made by the map; removeHook tells the map the marker is gone. */
    public Marker(MarkerOptions options, Consumer<Marker> removeHook) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Position cannot be null");
        }
        this.position = options.getPosition();
        this.removeHook = removeHook;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (removeHook != null) removeHook.accept(this);
    }
}

// Stand-in for the Google Maps SDK's Polyline: a line the map holds until it is removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class Polyline {

    private final List<LatLng> points;
    private final Consumer<Polyline> removeHook;
    private boolean removed;

    /** Made by the map; removeHook tells the map the line is gone. */
    public Polyline(PolylineOptions options, Consumer<Polyline> removeHook) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.removeHook = removeHook;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (removeHook != null) removeHook.accept(this);
    }
}

// Stand-in for the Maps utility library's DefaultClusterRenderer: adds a marker per cluster or per item and lets subclasses style them.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap map;
    private Map<T, Marker> itemMarkers = new HashMap<>();
    private Map<Marker, T> markerItems = new IdentityHashMap<>();
    private Map<Marker, Cluster<T>> clusterMarkers = new IdentityHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** Called before the marker of a single item is added; subclasses style it here. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Called before the marker of a cluster is added; subclasses style it here. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /** Groups of at least four are drawn as one marker, smaller ones as a marker per item. */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    /** The marker drawing this item on its own, or null when the item is inside a cluster marker. */
    public Marker getMarker(T item) {
        return itemMarkers.get(item);
    }

    @Override
    public Cluster<T> getCluster(Marker marker) {
        return clusterMarkers.get(marker);
    }

    @Override
    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Map<T, Marker> newItemMarkers = new HashMap<>();
        Map<Marker, T> newMarkerItems = new IdentityHashMap<>();
        Map<Marker, Cluster<T>> newClusterMarkers = new IdentityHashMap<>();

        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                newClusterMarkers.put(map.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    // An item already drawn on its own keeps its marker, with whatever icon it has.
                    Marker marker = itemMarkers.remove(item);
                    if (marker == null) {
                        MarkerOptions options = new MarkerOptions().position(item.getPosition());
                        onBeforeClusterItemRendered(item, options);
                        marker = map.addMarker(options);
                    }
                    newItemMarkers.put(item, marker);
                    newMarkerItems.put(marker, item);
                }
            }
        }

        for (Marker old : itemMarkers.values()) old.remove();
        for (Marker old : clusterMarkers.keySet()) old.remove();
        itemMarkers = newItemMarkers;
        markerItems = newMarkerItems;
        clusterMarkers = newClusterMarkers;
    }

    @Override
    public void onRemove() {
        onClustersChanged(Collections.emptySet());
    }
}

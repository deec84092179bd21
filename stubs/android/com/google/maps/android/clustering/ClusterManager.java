// Stand-in for the Maps utility library's ClusterManager: groups items that lie close together at the current zoom and passes marker clicks on as cluster or item clicks.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnMarkerClickListener {

    /** Items closer than this many dp on screen (at the current zoom) share a cluster. */
    private static final double CLUSTER_DISTANCE_DP = 100.0;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final Set<T> items = new LinkedHashSet<>();
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public boolean removeItem(T item) {
        return items.remove(item);
    }

    /** A new renderer takes over from the old one, whose markers go; then the items are clustered again. */
    public void setRenderer(ClusterRenderer<T> renderer) {
        if (renderer != this.renderer) {
            this.renderer.onRemove();
            this.renderer = renderer;
        }
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    /**
     * Groups the items for the map's current zoom and has the renderer draw them. Going through
     * the items in the order they were added, each item not yet grouped starts a cluster that takes
     * every other ungrouped item within CLUSTER_DISTANCE_DP of it on screen.
     */
    public void cluster() {
        float zoom = (float) Math.floor(map.getCameraPosition().zoom);
        // The distance as a fraction of the world's width, with 256 dp tiles.
        double span = CLUSTER_DISTANCE_DP / Projection.worldSize(zoom, 1f);

        Map<T, double[]> points = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            points.put(item, new double[]{Projection.mercatorX(position.longitude), Projection.mercatorY(position.latitude)});
        }

        Set<StaticCluster<T>> clusters = new LinkedHashSet<>();
        Set<T> grouped = new LinkedHashSet<>();
        for (Map.Entry<T, double[]> seed : points.entrySet()) {
            if (grouped.contains(seed.getKey())) continue;
            StaticCluster<T> cluster = new StaticCluster<>(seed.getKey().getPosition());
            for (Map.Entry<T, double[]> other : points.entrySet()) {
                if (grouped.contains(other.getKey())) continue;
                double dx = Math.abs(other.getValue()[0] - seed.getValue()[0]);
                dx = Math.min(dx, 1.0 - dx);
                double dy = Math.abs(other.getValue()[1] - seed.getValue()[1]);
                if (dx <= span && dy <= span) {
                    cluster.items.add(other.getKey());
                    grouped.add(other.getKey());
                }
            }
            clusters.add(cluster);
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        }
        T item = renderer.getClusterItem(marker);
        if (item != null) {
            return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return Collections.unmodifiableList(items);
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}

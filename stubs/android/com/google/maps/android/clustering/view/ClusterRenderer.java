// Stand-in for the Maps utility library's ClusterRenderer: turns the groups worked out by a ClusterManager into markers.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {

    /** Draws the new grouping, replacing the markers of the previous one. */
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    /** Takes every marker of this renderer off the map. */
    void onRemove();

    /** The cluster drawn as this marker, or null. */
    Cluster<T> getCluster(Marker marker);

    /** The single item drawn as this marker, or null. */
    T getClusterItem(Marker marker);
}

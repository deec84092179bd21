/*
 * Draws the clustered parking markers on a GoogleMap. A single item reuses the icon already built
 * on its own marker options. A group of items gets a numbered cluster icon from
 * MarkerOptionsBuilder. Only groups of two or more are drawn as clusters.
 */
package com.brasator.view.activity.map

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class ParkingMarkerRenderer(val context: Context, map: GoogleMap, manager: ClusterManager<ClusteredMapMarker>): DefaultClusterRenderer<ClusteredMapMarker>(context, map, manager) {

    override fun onBeforeClusterItemRendered(item: ClusteredMapMarker?, markerOptions: MarkerOptions?)
    {
        super.onBeforeClusterItemRendered(item, markerOptions)
        // The item's icon was made ahead of time, so nothing is inflated here.
        markerOptions?.icon(item?.markerOptions?.icon)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ClusteredMapMarker>?, markerOptions: MarkerOptions?)
    {
        super.onBeforeClusterRendered(cluster, markerOptions)
        if (markerOptions != null) {
            // A null cluster gives the count 0.
            val markerOptionsBuilder = MarkerOptionsBuilder(context, selected = false, isCluster = true, clusterNumber = cluster?.size ?: 0)
            markerOptions.icon(markerOptionsBuilder.buildMarker().icon)
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ClusteredMapMarker>?): Boolean {
        // Groups of one item are drawn as ordinary markers.
        return cluster != null && cluster.size > 1
    }
}

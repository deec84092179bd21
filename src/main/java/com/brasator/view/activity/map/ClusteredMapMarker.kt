/*
 * Item for map marker clustering that returns its position, title and snippet through ClusterItem
 * and also carries a MarkerOptions.
 */
package com.brasator.view.activity.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem

/**
 * The fields are mutable, so the getters return whatever was last assigned.
 */
class ClusteredMapMarker(var mPosition: LatLng,
                         var mTitle: String,
                         var mSnippet: String,
                         var markerOptions: MarkerOptions) : ClusterItem {

    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun getTitle(): String? {
        return mTitle
    }

    override fun getSnippet(): String? {
        return mSnippet
    }
}

package com.brasator.view.activity.map

import android.content.Context
import android.view.View
import com.brasator.api.response.map.MapSearchResponse
import com.brasator.enums.FilterOptions
import com.squareup.otto.Bus

interface IMarkerManager {

    fun setUp(bus: Bus, ctx: Context)

    fun setOnMarkerClickListener(onMarkerClickListener: OnMarkerClickListener)

    fun setLoadingIndicator(loadingIndicator: View)

    /**
     * @param filteredType - applied parking filter
     */
    fun applyFilter(filteredType: FilterOptions)

    fun clearMarkerSelection()

    /**
     * Callback for recalculating of showed marker price
     */
    fun refreshMapForRecalculatingPrices()

    interface OnMarkerClickListener {
        // parking is nullable, because a clustered marker may have no parking mapped to it. The
        // Boolean is the listener's answer for the selection.
        fun onMarkerSelected(marker: ClusteredMapMarker, parking: MapSearchResponse.Parking?): Boolean
    }
}

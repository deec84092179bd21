/*
 * Keeps the map's parking markers in step with search results exchanged over an event bus. When
 * the camera stops, the visible corners are checked against the last loaded bounds; if they fall
 * outside, a MapSearchRequest is posted and a delayed loading indicator is scheduled. The
 * subscribed response handler then drops markers whose parking left the answer, adds new ones to
 * the cluster manager and hides the indicator. mMarkerMap, linking each cluster item to its
 * parking, is the state that selection, filtering and removal all read, and the click listener
 * must be set before any item click arrives.
 */
package com.brasator.view.activity.map

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.brasator.api.request.map.MapSearchRequest
import com.brasator.api.response.map.MapSearchResponse
import com.brasator.enums.FilterOptions
import com.brasator.enums.ParkingType
import com.brasator.extensions.ifNotNull
import com.brasator.map.LocationService
import com.brasator.map.OnStreetOptions
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference

/**
 * Registers itself on the bus while being constructed, so responses reach it from then on; ctx
 * must be a MapActivity, because onCameraIdle casts it to one.
 */
class MarkerManager(private val googleMap: GoogleMap,
                    bus: Bus,
                    var locationService: LocationService,
                    ctx: Context)
    : IMarkerManager, ClusterManager.OnClusterClickListener<ClusteredMapMarker>,
        ClusterManager.OnClusterItemClickListener<ClusteredMapMarker>, GoogleMap.OnCameraIdleListener {

    private lateinit var mBus: Bus
    /**
     * clearMarkerSelection resets this item's icon but leaves the field set until the next item
     * click replaces it.
     */
    private var mSelectedMarker: ClusteredMapMarker? = null
    private lateinit var onMarkerClickListener: IMarkerManager.OnMarkerClickListener
    /**
     * Region taken as already loaded: set to the visible region when a request goes out, replaced
     * by the answer's coordinates on success, and nulled on failure so the next camera idle asks
     * again.
     */
    private var mRequestedBounds: LatLngBounds? = null
    private var mLoadingIndicator: View? = null
    private var mLoadingHandler: LoadingHandler? = null
    /**
     * Looked up by marker on clicks, but by value when adding, which makes containsValue a scan
     * over every entry.
     */
    internal val mMarkerMap = HashMap<ClusteredMapMarker, MapSearchResponse.Parking>()
    // The street lines drawn for on-street parkings, removed with their parking's marker.
    private val mPolylines = HashMap<MapSearchResponse.Parking, Polyline>()
    private lateinit var mContext: Context
    internal lateinit var mClusterManager: ClusterManager<ClusteredMapMarker>
    internal lateinit var mCustomRenderer: ParkingMarkerRenderer

    /**
     * The cluster manager has to exist before the renderer, which is built around it.
     */
    init {
        setUp(bus, ctx)
        mClusterManager = ClusterManager<ClusteredMapMarker>(ctx, googleMap)
        mCustomRenderer = ParkingMarkerRenderer(ctx, googleMap, mClusterManager)
        googleMap.setOnCameraIdleListener(this)
        mClusterManager.setOnClusterClickListener(this)
        mClusterManager.setOnClusterItemClickListener(this)
    }

    override fun setUp(bus: Bus, ctx: Context) {
        mBus = bus
        bus.register(this)
        mContext = ctx
    }

    private fun sendMapRequest(cameraPosition: CameraPosition,
                               visibleBottomRight: LatLng, visibleTopLeft: LatLng) {
        val request = MapSearchRequest(
                visibleBottomRight,
                visibleTopLeft,
                cameraPosition.zoom
        )
        mBus.post(request)
        showLoadingIndicator()
    }

    /**
     * The indicator shows only if no answer cancels the message within DELAY_SHOW_LOADING ms, so
     * quick answers never flash it; a message already pending is not scheduled twice.
     */
    private fun showLoadingIndicator() {
        if (mLoadingIndicator == null) {
            return
        }

        if (mLoadingHandler != null && mLoadingHandler!!.hasMessages(MESSAGE_SHOW_LOADING)) {
            return
        }

        if (mLoadingHandler == null) {
            mLoadingHandler = LoadingHandler(this)
        }

        mLoadingHandler!!.sendEmptyMessageDelayed(MESSAGE_SHOW_LOADING, DELAY_SHOW_LOADING.toLong())
    }

    /**
     * Cancels a pending show as well, so an answer arriving before the delay ends leaves the
     * indicator hidden.
     */
    private fun hideLoadingIndicator() {
        if (mLoadingIndicator == null) {
            return
        }

        mLoadingHandler?.removeMessages(MESSAGE_SHOW_LOADING)
        mLoadingIndicator?.visibility = View.GONE
    }

    /**
     * Map marker clicks go to the cluster manager only from here on, and it dispatches them to
     * onClusterClick or onClusterItemClick below.
     */
    override fun setOnMarkerClickListener(onMarkerClickListener: IMarkerManager.OnMarkerClickListener) {
        this.onMarkerClickListener = onMarkerClickListener
        googleMap.setOnMarkerClickListener(mClusterManager)
    }

    /**
     * Zooms to the box around every item of the cluster with 100 px padding; exceptions from the
     * camera update are printed rather than thrown, and returning true consumes the click.
     */
    override fun onClusterClick(cluster: Cluster<ClusteredMapMarker>?): Boolean {
        val builder = LatLngBounds.builder()
        if (cluster != null) for (marker in cluster.items) {
            builder.include(marker.position)
        }
        val bounds = builder.build()
        try {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * The previous selection's icon is reset before the new one is highlighted; the listener may
     * get a null parking when the item has no entry in mMarkerMap.
     */
    override fun onClusterItemClick(clusteredMarker: ClusteredMapMarker?): Boolean {
        clearMarkerSelection()
        mSelectedMarker = clusteredMarker

        val parking = mMarkerMap[clusteredMarker]

        setMarkerSelected(clusteredMarker, parking, true)
        if(clusteredMarker != null) onMarkerClickListener.onMarkerSelected(clusteredMarker, parking)
        return true
    }

    /**
     * nearRight and farLeft are the bottom-right and top-left corners of the view, and the rest of
     * this method works from them.
     */
    override fun onCameraIdle() {
        val visibleRegion = googleMap.projection.visibleRegion
        val visibleBottomRight = visibleRegion.nearRight
        val visibleTopLeft = visibleRegion.farLeft

        if (locationService.isMyLocation(googleMap.cameraPosition.target)) {
            locationService.lockToMyLocation()
        } else {
            locationService.unlockMyLocation()
        }

        // Both corners inside the loaded bounds means no request: zooming in within a loaded area
        // sends nothing, while panning past one edge sends one.
        val isInside = mRequestedBounds != null && mRequestedBounds!!.contains(visibleBottomRight)
                && mRequestedBounds!!.contains(visibleTopLeft)

        if (!isInside) {
            mRequestedBounds = visibleRegion.latLngBounds
            val cameraPosition = googleMap.cameraPosition
            sendMapRequest(cameraPosition, visibleBottomRight, visibleTopLeft)
        }

        (mContext as MapActivity).showControlsAfterScroll()
        mClusterManager.cluster()
    }

    override fun clearMarkerSelection() {
        if (mSelectedMarker != null) {
            setMarkerSelected(mSelectedMarker!!, false)
        }
    }

    /**
     * Requests the current view even when it is already loaded, and leaves mRequestedBounds
     * unchanged.
     */
    override fun refreshMapForRecalculatingPrices() {
        val visibleRegion = googleMap.projection.visibleRegion
        val visibleBottomRight = visibleRegion.nearRight
        val visibleTopLeft = visibleRegion.farLeft
        val cameraPosition = googleMap.cameraPosition
        sendMapRequest(cameraPosition, visibleBottomRight, visibleTopLeft)
    }

    private fun setMarkerSelected(marker: ClusteredMapMarker, selected: Boolean) {
        setMarkerSelected(marker, mMarkerMap[marker], selected)

    }

    /**
     * The icon is rebuilt with the selected flag; when the renderer returns no marker for the
     * item, nothing changes.
     */
    private fun setMarkerSelected(marker: ClusteredMapMarker?, parking: MapSearchResponse.Parking?, selected: Boolean) {
        if(marker != null && parking != null) {
            val gmarker = mCustomRenderer.getMarker(marker)
            gmarker?.setIcon(getMarkerOptions(parking, selected, false, 0).icon)

        }
    }

    override fun setLoadingIndicator(loadingIndicator: View) {
        mLoadingIndicator = loadingIndicator
    }

    // Marker rendering methods

    /**
     * Called when the requested map bounds are returned,
     * the response contains markers for parking places
     * @param response MapSearchResponse
     */
    @Subscribe
    fun onMapSearchResponse(response: MapSearchResponse) {
        // On success the loaded bounds become the box the server answered for, which can differ
        // from the region that was requested.
        if (response.isSuccessful) {
            val coordinates = response.coordinates
            mRequestedBounds = LatLngBounds.Builder()
                    .include(coordinates?.topLeft)
                    .include(coordinates?.bottomRight)
                    .build()
            val parkings = response.parkings
            // A non-empty answer is merged by dropping stale markers, then adding new ones; an
            // empty or missing list removes every marker.
            if (parkings!=null && parkings.isNotEmpty()) {
                retainAll(parkings)
                addAllMissing(parkings)
            } else {
                clearAll(mMarkerMap)
            }
            // Redraws the clusters, so markers of parkings that left the answer go at once.
            mClusterManager.cluster()
        } else {
            mRequestedBounds = null
        }

        hideLoadingIndicator()
    }

    /**
     * Membership is decided by Parking equality through List.contains; entries are removed through
     * the iterator so the map can change while it is walked, and each one takes its cluster item
     * and street line with it.
     */
    private fun retainAll(collectionToRetain: List<MapSearchResponse.Parking>?) {
        if (collectionToRetain == null || collectionToRetain.isEmpty() || mMarkerMap.isEmpty()) {
            return
        }

        val iterator = mMarkerMap.entries.iterator()

        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            if (!collectionToRetain.contains(value)) {
                mClusterManager.removeItem(key)
                mPolylines.remove(value)?.remove()
                iterator.remove()
            }
        }
    }

    /**
     * Parkings already shown, judged by equality, are skipped so a repeated answer adds no
     * duplicates.
     */
    private fun addAllMissing(collectionToAdd: List<MapSearchResponse.Parking>?) {
        if (collectionToAdd == null || collectionToAdd.isEmpty()) {
            return
        }

        for (parking in collectionToAdd) {
            if (mMarkerMap.containsValue(parking)) {
                continue
            }

            val options = getMarkerOptions(parking, false, false, 0)

            // On-street parkings get a street line plus a marker at their pin coordinates; any
            // line already stored for the same parking is removed, which matters when no pin
            // exists, since no entry is then kept and the parking comes back as new on every
            // answer.
            if(parking.parkingType == ParkingType.ONSTREET) {
                val onStreetOptions = getOnstreetOptions(parking, false)
                if(onStreetOptions != null)
                    mPolylines.put(parking, googleMap.addPolyline(onStreetOptions.polylineOptions))?.remove()

                var marker : ClusteredMapMarker? = null
                parking.pinCoordinates?.let {
                    marker = ClusteredMapMarker(LatLng(it.latitude, it.longitude), "", "", options)
                }
                if(marker != null) {
                    mClusterManager.addItem(marker)
                    mClusterManager.setRenderer(mCustomRenderer)
                    mMarkerMap[marker!!] = parking
                }
            } else {
                // Other parkings are shown only when defineParkingVisibility allows it and both
                // coordinates are present.
                if(parking.defineParkingVisibility()) {
                    ifNotNull(parking.latitude, parking.longitude) { latitude, longitude ->
                        val marker = ClusteredMapMarker(LatLng(latitude, longitude), "", "", options)
                        mClusterManager.addItem(marker)
                        mClusterManager.setRenderer(mCustomRenderer)
                        mMarkerMap[marker] = parking

                    }
                }
            }
        }
    }

    /**
     * Iterates the given map but clears mMarkerMap, so it is meant to be called with mMarkerMap;
     * the clear waits until after the loop so the map is not changed while iterated.
     */
    private fun clearAll(mapToModify: Map<ClusteredMapMarker, MapSearchResponse.Parking>?) {
        if (mapToModify == null || mapToModify.isEmpty()) {
            return
        }

        for ((key, value) in mapToModify) {
            mClusterManager.removeItem(key)
            mPolylines.remove(value)?.remove()
        }

        mMarkerMap.clear()
    }

    // Handling filters
    override fun applyFilter(filteredType: FilterOptions) {
        // The markers drawn for the previous filter go, so the answer draws them again with the
        // visibility and prices of the new one.
        clearAll(mMarkerMap)
        // The current view is fetched again at once so the map does not stay empty after a filter
        // change.
        refreshMapForRecalculatingPrices()
    }

    /**
     * A parking without a price for the active filter is drawn with 0; every call here passes
     * isCluster false and clusterNumber 0.
     */
    private fun getMarkerOptions(parking: MapSearchResponse.Parking,
                                 selected: Boolean,
                                 isCluster: Boolean,
                                 clusterNumber: Int): MarkerOptions {
        val latitude = parking.latitude
        val longitude = parking.longitude
        val availability = parking.availability
        val currency = parking.currency
        val price = parking.defineParkingPriceByFilter() ?: 0f
        val parkingCategory = parking.parkingCategory
        val parkingType = parking.parkingType

        return MarkerOptionsBuilder(mContext, price, latitude, longitude, currency, availability, selected, parkingCategory, parkingType, isCluster, clusterNumber).buildMarker()
    }

    /**
     * Builds only the street line from streetLinePoints, without coordinates, and may return null,
     * in which case no line is drawn.
     */
    private fun getOnstreetOptions(parking: MapSearchResponse.Parking,
                                 selected: Boolean): OnStreetOptions? {

        val streetLinePoints = parking.streetLinePoints
        val availability = parking.availability
        val currency = parking.currency
        val price = parking.defineParkingPriceByFilter() ?: 0f
        val parkingCategory = parking.parkingCategory
        val parkingType = ParkingType.ONSTREET

        return MarkerOptionsBuilder(mContext, price, null, null, currency, availability, selected, parkingCategory, parkingType, false, 0).buildOnStreetObject(streetLinePoints)
    }

    /**
     * Holds the manager weakly so a pending delayed message does not keep it alive; a message
     * arriving after the manager is gone is ignored.
     */
    private class LoadingHandler constructor(markerManager: MarkerManager) : Handler() {

        private val markerManagerWeakReference: WeakReference<MarkerManager> = WeakReference(markerManager)

        override fun handleMessage(msg: Message) {
            val markerManager = markerManagerWeakReference.get()

            if (markerManager != null) {
                if (msg.what == MESSAGE_SHOW_LOADING) {
                    markerManager.mLoadingIndicator?.visibility = View.VISIBLE
                } else {
                    super.handleMessage(msg)
                }
            }
        }

    }

    companion object {
        /**
         * The message code identifies the delayed show request; the delay is in milliseconds.
         */
        private const val MESSAGE_SHOW_LOADING = 1231
        private const val DELAY_SHOW_LOADING = 350
    }
}

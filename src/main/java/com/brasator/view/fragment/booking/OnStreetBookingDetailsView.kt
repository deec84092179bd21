/*
 * Shows an on-street parking's details with its stretch drawn on a small map.
 * sendParkingInfoRequest posts a request for the model's parkingId on the Otto bus.
 * onStreetParkingInfoResponse stores the returned points in mModel, then refreshes the view,
 * initialises the map and scrolls down. loadParkingOnMap reads those stored points to centre the
 * camera, draw the line and place one marker, so it draws nothing until a successful response has
 * filled them.
 */
package com.brasator.view.fragment.booking

import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.OnStreetParkingInfoRequest
import com.brasator.api.response.OnStreetParkingInfoResponse
import com.brasator.enums.ParkingAvailability
import com.brasator.view.activity.FullOnStreetParkingDescriptionActivity
import com.brasator.view.activity.map.MarkerOptionsBuilder
import com.squareup.otto.Subscribe

class OnStreetBookingDetailsView : AbstractBookingDetailsView(), OnMapReadyCallback {
    override fun subscribe(): Boolean {
        return true
    }

    override fun sendParkingInfoRequest() {
        val request = OnStreetParkingInfoRequest()
        request.parkingId = mModel.parkingId
        mBus.post(request)
    }

    override fun goToFullParkingInfoView() {
        val bundle = Bundle()
        bundle.putString("parking_id", mModel.parkingId)
        openActivity(FullOnStreetParkingDescriptionActivity::class.java, bundle)
    }

    /**
     * Expects at least one point, because it[0] gives both the camera target at zoom 15 and the
     * marker position. Turning off all gestures keeps the map fixed on that spot.
     */
    override fun loadParkingOnMap(googleMap: GoogleMap) {
        mModel.onStreetCoordinates?.let {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it[0].latitude, it[0].longitude), 15f))
            googleMap.uiSettings?.setAllGesturesEnabled(false)
            // The builder's own coordinates come from parkingLat and parkingLng, each falling back
            // to 0.0 when null, while the line itself is built from the stored points.
            val options = MarkerOptionsBuilder(
                requireActivity(),
                lat = mModel.parkingLat?.toDouble() ?: 0.0,
                lng = mModel.parkingLng?.toDouble() ?: 0.0,
                parkingAvailability = ParkingAvailability.HIGH,
                parkingCategory = mParkingCategory,
                selected = false,
                isCluster = false, clusterNumber = 0
            )
                .buildOnStreetObject(mModel.onStreetCoordinates)
            googleMap.addPolyline(options?.polylineOptions)

            mModel.onStreetCoordinates?.let {
                googleMap.addMarker(
                    MarkerOptionsBuilder(
                        requireActivity(),
                        lat = it[0].latitude,
                        lng = it[0].longitude,
                        parkingAvailability = ParkingAvailability.HIGH,
                        parkingCategory = mParkingCategory,
                        selected = false,
                        isCluster = false, clusterNumber = 0
                    ).buildMarker()
                )
            }
        }


    }

    @Subscribe
    fun onStreetParkingInfoResponse(response: OnStreetParkingInfoResponse) {
        // Points are stored before initMap() so that map drawing can read them from mModel. An
        // unsuccessful response changes nothing here.
        if (response.isSuccessful) {
            mModel.onStreetCoordinates = response.points
            update(mModel)
            initMap()
            scrollToBottom()
        }
    }

    @Subscribe
    fun onPreconditionFailedEvent(event: ApiResponsePreconditionFailedEvent) {
        showMessageFrom(event)
    }
}

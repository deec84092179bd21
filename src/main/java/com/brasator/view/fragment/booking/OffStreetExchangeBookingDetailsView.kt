/*
 * Booking details screen for an off-street exchange parking, built on AbstractBookingDetailsView.
 * It asks for parking info over the event bus. On a successful reply it copies the coordinates and
 * rating into mModel, refreshes the view, sets up the map and scrolls down. loadParkingOnMap
 * centres a gesture-free map on those coordinates with one marker. Other handlers leave for the
 * reservations list and show precondition-failed messages.
 */
package com.brasator.view.fragment.booking

import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.map.ParkingInfoRequest
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.map.ParkingInfoResponse
import com.brasator.enums.ParkingAvailability
import com.brasator.view.activity.FullParkingDescriptionActivity
import com.brasator.view.activity.map.MarkerOptionsBuilder
import com.squareup.otto.Subscribe

class OffStreetExchangeBookingDetailsView : AbstractBookingDetailsView(), OnMapReadyCallback {

    /*
    Wysłanie zapytania o informacje o parkingu, którego dotyczy rezerwacja
     */
    override fun sendParkingInfoRequest() {
        mBus.post(ParkingInfoRequest(mModel.parkingId))
    }

    /*
    Przejście do widoku z pełną informacją o parkingu, którego dotyczy rezerwacja
     */
    override fun goToFullParkingInfoView() {
        val args = Bundle()
        args.putString("parking_id", mModel.parkingId)
        openActivity(FullParkingDescriptionActivity::class.java, args)
    }

    /*
    Wyśrodkowanie mapy na parkingu i dodanie jego znacznika
     */
    override fun loadParkingOnMap(googleMap: GoogleMap) {
        // Missing coordinates fall back to 0.0, so a null latitude or longitude puts the camera
        // and marker at that value.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                LatLng(mModel.parkingLat ?: 0.0, mModel.parkingLng ?: 0.0), 15f))
        googleMap.uiSettings?.isAllGesturesEnabled = false // wyłączenie gestów na mapie

        // The marker is always drawn with HIGH availability, unselected and not as a cluster.
        googleMap.addMarker(MarkerOptionsBuilder(activity as Context,
                lat = mModel.parkingLat ?: 0.0, lng = mModel.parkingLng ?: 0.0,
                parkingCategory = mParkingCategory,
                parkingAvailability = ParkingAvailability.HIGH, selected = false, isCluster = false, clusterNumber = 0).buildMarker())
    }


    @Subscribe
    fun onParkingInfoResponse(response : ParkingInfoResponse) {
        if(response.isSuccessful) {
            // Coordinates are stored in mModel before initMap, since loadParkingOnMap reads them
            // from there.
            mModel.parkingLat = response.latitude
            mModel.parkingLng = response.longitude
            mModel.rating = response.rating
            update(mModel)//aktualizacja widoku
            initMap()
            scrollToBottom()
        }
    }

    /**
     * Otto delivers every BookingResponse posted on the bus here. Any successful one that arrives
     * while this view is registered navigates to ParkerReservationsView.
     */
    @Subscribe
    fun onDeactivatedSubscriptionResponse(response: BookingResponse) {
        if(response.isSuccessful) {
            openView(ParkerReservationsView::class.java, null, true)
        }
    }

    override fun subscribe(): Boolean = true

    @Subscribe
    fun onPreconditionFailedEvent(event: ApiResponsePreconditionFailedEvent) {
        showMessageFrom(event)
    }


}

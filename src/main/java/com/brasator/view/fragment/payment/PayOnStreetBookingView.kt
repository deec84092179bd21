/*
 * Runs the on-street reservation payment screen on top of AbstractBookingView. Unlike the other
 * booking views shown, it limits the duration filter to hourly, sends requests with
 * requestBooking(true), and opens the on-street description activity from the parking info button.
 * Clicks pass through the base onClick before this view matches its own ids, including the extend
 * button that opens ExtendBookingView. Each @Subscribe method takes one Otto bus event type and
 * delegates to the matching base handler without extra handling.
 */
package com.brasator.view.fragment.payment

import android.os.Bundle
import android.view.View

import com.brasator.R
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.response.LeaveParkingInProgressResponse
import com.brasator.api.response.ParkingInProgress
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.PayBookingResponse
import com.brasator.api.response.profile.AddPlateResponse
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.util.Translator
import com.brasator.view.activity.FullOnStreetParkingDescriptionActivity
import com.squareup.otto.Subscribe


class PayOnStreetBookingView : AbstractBookingView() {

    override fun initUI() {
        // This runs after super.initUI, so any filter setup done by the base is followed by this
        // hourly-only configuration.
        super.initUI()
        // Only the hourly filter is enabled for on-street parking
        binding.bookingDurationFilter.initialize(
                Translator.getInstance().getString("str_filters_hourly"),
                Translator.getInstance().getString("str_filters_daily"),
                Translator.getInstance().getString("str_filters_monthly"),
                true, false, false)
    }

    override fun getTitle(): String {
        return getString("str_reservation")
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Same hand-off to ExtendBookingView as the exchange view: parking id, zone, model and
            // in-progress parking go under fixed keys, and any of them may be null when the view
            // model is missing.
            R.id.extend_booking_btn -> {
                val bundle = Bundle()
                bundle.putString("parking_id", bookingViewModel?.parkingId)
                bundle.putString("parking_zone", bookingViewModel?.parkingZone)
                bundle.putSerializable("parking_info_key", mModel)
                bundle.putSerializable("parking_in_progress", bookingViewModel?.parkingInProgress)
                openNewView(ExtendBookingView::class.java, mModel, bundle, true)
            }
            R.id.view_ok_booking_btn -> {
                goToBookings()
            }
            R.id.view_pay_booking_btn -> {
                // The missing-card check reads the selected card from the view model, not from the
                // on-screen text. isNullOrEmpty treats a null view model or an unselected card as
                // missing. For example, with no card chosen, validation fails, creditCard is null,
                // and the error is shown.
                if (bookingViewModel?.validateFieldsForPay() == true) {
                    sendPayment()
                } else {
                    val creditCard = bookingViewModel?.creditCardSelected?.humanReadableFormat
                    if (creditCard.isNullOrEmpty()) {
                        showError("Please, select credit card to proceed payment.")
                    }
                }
            }
        }
    }

    override fun onParkingInfoButtonClicked() {
        // A null parking id skips navigation entirely. Otherwise the id goes under "parking_id" to
        // the on-street description activity rather than the general one.
        val parkingId = bookingViewModel?.parkingId
        parkingId?.let {
            val bundle = Bundle()
            bundle.putString("parking_id", it)
            openActivity(FullOnStreetParkingDescriptionActivity::class.java, bundle)
        }
    }

    /**
     * The order of the handlers in this class does not matter, because Otto dispatches each posted
     * event by its type, not by declaration order.
     */
    @Subscribe
    fun onPayBookingResponse(response: PayBookingResponse) {
        super.onPayBookingResponseReceived(response)
    }

    @Subscribe
    fun onPayParkingInProgressExtension(response: ParkingInProgress) {
        super.onPayParkingInProgressExtensionReceived(response)
    }

    @Subscribe
    fun onLeaveParkingInProgressResponse(response: LeaveParkingInProgressResponse) {
        super.onLeaveParkingInProgressResponseReceived(response)
    }

    @Subscribe
    fun onPersonalProfileResponse(response: PersonalProfileResponse) {
        super.onPersonalProfileResponseReceived(response)
    }

    @Subscribe
    fun onBusinessProfileResponse(response: BusinessProfileResponse) {
        super.onBusinessProfileResponseReceived(response)
    }

    @Subscribe
    fun onGetPlatesResponse(response: GetPlatesResponse) {
        super.onGetPlatesResponseReceived(response)
    }

    @Subscribe
    fun onApiPreconditionFailed(event: ApiResponsePreconditionFailedEvent) {
        super.onApiPreconditionFailedReceived(event)
    }

    @Subscribe
    fun onAddPlateResponse(response: AddPlateResponse) {
        super.onAddPlateResponseReceived(response)
    }

    @Subscribe
    fun onMakeBookingResponse(response: BookingResponse) {
        super.onMakeBookingResponseReceived(response)
    }

    override fun sendServerRequest() {
        // Passes true where the other booking views pass false, so the base request runs with that
        // flag set for this screen.
        requestBooking(true)
    }
}

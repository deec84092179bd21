/*
 * Runs the reservation payment screen on top of AbstractBookingView. Button clicks reach onClick
 * after the base class has seen them, and server requests go through requestBooking(false). Each
 * @Subscribe method receives an Otto bus event of its parameter type and passes it to the matching
 * base-class handler. bookingViewModel is the shared state, read here for the parking id and for
 * pay-time validation.
 */
package com.brasator.view.fragment.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.brasator.R
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.response.LeaveParkingInProgressResponse
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.PayBookingResponse
import com.brasator.api.response.profile.AddPlateResponse
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.view.activity.FullParkingDescriptionActivity
import com.squareup.otto.Subscribe

class PayBookingView : AbstractBookingView() {

    override fun getTitle(): String {
        return getString("str_reservation")
    }

    /**
     * super.onClick runs first for every click. Base handling of shared buttons therefore happens
     * before the ids below are matched, and ids not listed here get only the base behaviour.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.view_ok_booking_btn -> {
                goToBookings()
            }
            R.id.view_pay_booking_btn -> {
                // The comparison with true covers a null bookingViewModel: a null model yields
                // null, which counts as a failed validation rather than a crash. On failure, an
                // error is shown only when the card field text is empty.
                if (bookingViewModel?.validateFieldsForPay() == true) {
                    sendPayment()
                } else {
                    if (TextUtils.isEmpty(binding.creditCardInfo.text.toString())) {
                        showError("Please, select credit card to proceed payment.")
                    }
                }
            }
        }
    }

    override fun sendServerRequest() {
        // Passes false to the base request, while the on-street booking view passes true.
        requestBooking(false)
    }

    override fun onParkingInfoButtonClicked() {
        // With no parking id nothing opens. Otherwise the id goes to the description activity
        // under the key "parking_id".
        val parkingId = bookingViewModel?.parkingId
        parkingId?.let {
            val bundle = Bundle()
            bundle.putString("parking_id", it)
            openActivity(FullParkingDescriptionActivity::class.java, bundle)
        }
    }

    /**
     * Otto matches subscribers by the exact parameter type of the posted event. Each response type
     * therefore needs its own method here, even though every one of them only delegates to the
     * base handler.
     */
    @Subscribe
    fun onMakeBookingResponse(response: BookingResponse) {
        super.onMakeBookingResponseReceived(response)
    }

    @Subscribe
    fun onPayBookingResponse(response: PayBookingResponse) {
        super.onPayBookingResponseReceived(response)
    }

    @Subscribe
    fun onAddPlateResponse(response: AddPlateResponse) {
        super.onAddPlateResponseReceived(response)
    }

    @Subscribe
    fun onApiPreconditionFailed(event: ApiResponsePreconditionFailedEvent) {
        super.onApiPreconditionFailedReceived(event)
    }

    @Subscribe
    fun onGetPlatesResponse(response: GetPlatesResponse) {
        super.onGetPlatesResponseReceived(response)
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
}

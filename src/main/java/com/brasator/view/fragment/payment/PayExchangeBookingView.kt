/*
 * Handles payment for an exchange booking on top of AbstractBookingView. It sends requests with
 * requestBooking(false) and forwards bus events to the base-class handlers. After a successful
 * payment, or a successful extension payment, it also writes a leave-before notice into
 * binding.paymentNoticeMessage. The notice is built from bookingViewModel.untilDateTime, so it
 * shows whatever end time the view model holds when the response arrives. Its OK button leads to
 * parkings in progress instead of the bookings list used by the other booking views.
 */
package com.brasator.view.fragment.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.brasator.R
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.response.ParkingInProgress
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.PayBookingResponse
import com.brasator.util.DateUtil
import com.brasator.view.activity.FullParkingDescriptionActivity
import com.squareup.otto.Subscribe


/**
 * Payment screen for an exchange booking. It subscribes to fewer events than the other booking
 * views: plate and profile responses are not handled here.
 */
class PayExchangeBookingView : AbstractBookingView() {

    override fun getTitle(): String {
        return getString("str_payment_details")
    }

    override fun sendServerRequest() {
        requestBooking(false)
    }

    override fun onParkingInfoButtonClicked() {
        val parkingId = bookingViewModel?.parkingId
        parkingId?.let {
            val bundle = Bundle()
            bundle.putString("parking_id", it)
            openActivity(FullParkingDescriptionActivity::class.java, bundle)
        }
    }

    @Subscribe
    fun onMakeBookingResponse(response: BookingResponse) {
        super.onMakeBookingResponseReceived(response)
    }

    @Subscribe
    fun onApiPreconditionFailed(event: ApiResponsePreconditionFailedEvent) {
        super.onApiPreconditionFailedReceived(event)
    }

    @Subscribe
    fun onPayBookingResponse(response: PayBookingResponse) {
        super.onPayBookingResponseReceived(response)
        // The base handler runs before this check, so the notice is written after the base
        // processing and only for a successful response.
        if (isResponseSuccessful(response)) {
            // The localized str_leave_before text is used as a format string, and the formatted
            // end time fills its first placeholder. Any further placeholder in that text would
            // have no argument.
            val message = String.format(getString("str_leave_before"),
                    DateUtil.calendarToFormattedString(bookingViewModel?.untilDateTime?.get()))
            binding.paymentNoticeMessage.text = message
        }
    }

    @Subscribe
    fun onPayParkingInProgressExtension(response: ParkingInProgress) {
        super.onPayParkingInProgressExtensionReceived(response)
        if (isResponseSuccessful(response)) {
            val message = String.format(getString("str_leave_before"),
                    DateUtil.calendarToFormattedString(bookingViewModel?.untilDateTime?.get()))
            binding.paymentNoticeMessage.text = message
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Gives ExtendBookingView the parking id, zone, current model and the in-progress
            // parking under fixed keys. If the view model is null, those values go into the bundle
            // as null.
            R.id.extend_booking_btn -> {
                val bundle = Bundle()
                bundle.putString("parking_id", bookingViewModel?.parkingId)
                bundle.putString("parking_zone", bookingViewModel?.parkingZone)
                bundle.putSerializable("parking_info_key", mModel)
                bundle.putSerializable("parking_in_progress", bookingViewModel?.parkingInProgress)
                openNewView(ExtendBookingView::class.java, mModel, bundle, true)
            }
            R.id.view_ok_booking_btn -> {
                goToParkingsInProgress()
            }
            R.id.view_pay_booking_btn -> {
                // A null view model fails this check. The error then appears only if the card text
                // on screen is empty.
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
}

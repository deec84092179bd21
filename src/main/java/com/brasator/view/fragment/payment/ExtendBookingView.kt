/*
 * Lets the user pick a new end time for a parking in progress, gets the extension priced by the
 * server, and then pays for it. initUI sets the start to the current end and locks it, clears the
 * end, and shows the zone and the parking's price. sendServerRequest posts a create request, or an
 * update request once the view model holds an extension. onParkingExtensionResponse stores the
 * returned extension and shows its price. The pay button then posts a payment request with that
 * stored extension's id, so a successful create or update is meant to come before payment.
 */
package com.brasator.view.fragment.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.brasator.R
import com.brasator.api.entity.Duration
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.CreateParkingInProgressExtensionRequest
import com.brasator.api.request.PayParkingInProgressExtensionRequest
import com.brasator.api.request.UpdateParkingInProgressExtensionRequest
import com.brasator.api.response.LeaveParkingInProgressResponse
import com.brasator.api.response.ParkingInProgress
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.PayBookingResponse
import com.brasator.api.response.profile.AddPlateResponse
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.common.ExceptionHandler
import com.brasator.extensions.formatAsCurrency
import com.brasator.model.ParkingExtension
import com.brasator.model.Payment
import com.brasator.util.DateUtil
import com.brasator.view.activity.FullParkingDescriptionActivity
import com.squareup.otto.Subscribe

import java.text.MessageFormat
import java.text.ParseException

class ExtendBookingView : AbstractBookingView() {

    override fun initUI() {
        super.initUI()

        bookingViewModel?.parkingInProgress?.let { parkingInProgress ->
            setViewForExtend(parkingInProgress)
        }
    }

    override fun getTitle(): String {
        return getString("str_payment_details")
    }

    override fun onParkingInfoButtonClicked() {
        bookingViewModel?.parkingId?.let { parkingId ->
            val bundle = Bundle()
            bundle.putString("parking_id", parkingId)
            openActivity(FullParkingDescriptionActivity::class.java, bundle)
        }
    }

    private fun setViewForExtend(parkingInProgress: ParkingInProgress) {

        // Enables the pay button, which may be disabled in the base layout.
        binding.viewPayBookingBtn.isEnabled = true

        bookingViewModel?.licensePlate?.set(parkingInProgress.licensePlate ?: "")

        // The extension starts where the current parking ends: at its last extension's end, if any
        val currentEnd = parkingInProgress.lastExtension()?.duration?.until ?: parkingInProgress.duration?.until
        binding.viewPayBookingEtDurationFrom.setText(DateUtil.getBookingDate(currentEnd))
        binding.viewPayBookingEtDurationFrom.isEnabled = false

        binding.viewPayBookingEtLicensePlate.isEnabled = false

        try {
            bookingViewModel?.fromDateTime?.set(DateUtil.fromISO8601DateTimeToCal(currentEnd))
            // Clears any earlier end time so the user has to pick a new one for the extension.
            bookingViewModel?.untilDateTime?.set(null)
        } catch (e: ParseException) {
            ExceptionHandler.Handle(e)
        }

        binding.bookingDetails.visibility = View.VISIBLE
        // Builds the zone label from the placeholder resource, filled with the localized zone word
        // and the zone value.
        binding.zoneNumber.text = MessageFormat.format(
                resources.getString(R.string.strPlaceholderWithSpace),
                getString("str_zone"),
                parkingInProgress.parkingZone)
        binding.amountPlaceholder.visibility = View.VISIBLE
        // Shows the parking's own price until an extension response replaces it. A null amount is
        // shown as 0.0 in the given currency.
        binding.amountDue.text = (parkingInProgress.price?.amount ?: 0.0).formatAsCurrency(parkingInProgress.price?.currencyCode)
    }

    /**
     * Posts nothing if there is no view model, validation fails, or there is no parking in
     * progress.
     */
    override fun sendServerRequest() {
        bookingViewModel?.let { viewModel ->
            val valid = viewModel.validateFieldsForExtend()
            if (valid) {
                viewModel.parkingInProgress?.let { parkingInProgress ->
                    val existingExtension = viewModel.parkingExtension
                    // Once an extension has been returned, sending again updates that extension
                    // rather than creating a second one.
                    if (existingExtension != null) {
                        requestUpdateExchangeExtension(parkingInProgress, existingExtension)
                    } else {
                        requestCreateExchangeExtension(parkingInProgress)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // OK goes to the list of parkings in progress rather than to bookings.
            R.id.view_ok_booking_btn -> goToParkingsInProgress()
            R.id.view_pay_booking_btn -> {
                val valid = bookingViewModel?.validateFieldsForExtend()
                if (valid == true) {
                    sendExtendPayment()
                } else if (TextUtils.isEmpty(binding.creditCardInfo.text.toString())) {
                    showError("Please, select credit card to proceed payment.")
                }
            }
        }
    }

    /**
     * The extension id comes from the last successful extension response. If none has arrived yet,
     * extensionId is null.
     */
    private fun sendExtendPayment () {
        val request = PayParkingInProgressExtensionRequest()
        request.id = bookingViewModel?.parkingInProgress?.id
        request.extensionId = bookingViewModel?.parkingExtension?.id
        mBus.post(request)
    }

    /**
     * Builds a new extension from the view model's ISO start and end and the selected card, then
     * posts it on the bus with the parking's id. ParkingExtension events come back through
     * onParkingExtensionResponse.
     */
    private fun requestCreateExchangeExtension(parkingInProgress: ParkingInProgress) {
        val extension = ParkingExtension()

        val duration = Duration()
        duration.from = bookingViewModel?.fromTimeInISO
        duration.until = bookingViewModel?.toTimeInISO
        extension.duration = duration

        val payment = Payment()
        payment.creditCard = bookingViewModel?.creditCardSelected
        extension.payment = payment

        val request = CreateParkingInProgressExtensionRequest()
        request.id = parkingInProgress.id
        request.extension = extension

        mBus.post(request)
    }

    /**
     * The body is the same as create. The existing extension supplies only its id, and the
     * duration and payment are rebuilt from the current view model values.
     */
    private fun requestUpdateExchangeExtension(parkingInProgress: ParkingInProgress,
                                                       existingExtension: ParkingExtension) {
        val extension = ParkingExtension()

        val duration = Duration()
        duration.from = bookingViewModel?.fromTimeInISO
        duration.until = bookingViewModel?.toTimeInISO
        extension.duration = duration

        val payment = Payment()
        payment.creditCard = bookingViewModel?.creditCardSelected
        extension.payment = payment

        val request = UpdateParkingInProgressExtensionRequest()
        request.id = parkingInProgress.id
        request.extensionId = existingExtension.id
        request.extension = extension

        mBus.post(request)
    }

    @Subscribe
    fun onPayBookingResponse(response: PayBookingResponse) {
        super.onPayBookingResponseReceived(response)
    }

    @Subscribe
    fun onPayParkingInProgressExtension(response: ParkingInProgress) {
        super.onPayParkingInProgressExtensionReceived(response)
    }

    /**
     * Hides the progress indicator whatever the result. On failure the stored extension and the
     * amount shown stay as they were, so a later payment uses the earlier extension id.
     */
    @Subscribe
    fun onParkingExtensionResponse(response: ParkingExtension) {
        hideProgressIndicator()
        val isSuccess = isResponseSuccessful(response)
        if (isSuccess) {
            bookingViewModel?.parkingExtension = response
            binding.amountPlaceholder.visibility = View.VISIBLE
            binding.amountDue.text = (response.price?.amount ?: 0.0).formatAsCurrency(response.price?.currencyCode)
        }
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
}

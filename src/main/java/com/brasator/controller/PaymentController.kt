/*
 * Turns request objects posted on the Otto bus into calls on the api() client: each @Subscribe
 * method receives one request type and forwards either the whole request or just the fields the
 * call needs, such as an id, an extension id or paging values. Promo-code requests are the
 * exception and never reach api(). Instead they build a ConfirmPaymentResponse in place and post
 * it straight back on the bus from BusProvider. No handler keeps state between calls, so once the
 * instance is registered on a bus the handlers are independent and can run in any order.
 */
package com.brasator.controller

import com.brasator.api.BusinessContexts
import com.brasator.api.entity.Duration
import com.brasator.api.request.CreateParkingInProgressExtensionRequest
import com.brasator.api.request.CreateParkingInProgressRequest
import com.brasator.api.request.GetAllParkingsInProgressRequest
import com.brasator.api.request.GetAllSuccessfulPaymentsRequest
import com.brasator.api.request.GetParkingInProgressByIdRequest
import com.brasator.api.request.GetParkingInProgressExtensionRequest
import com.brasator.api.request.LeaveParkingInProgressRequest
import com.brasator.api.request.PayParkingInProgressExtensionRequest
import com.brasator.api.request.PayParkingInProgressRequest
import com.brasator.api.request.UpdateParkingInProgressExtensionRequest
import com.brasator.api.request.UpdateParkingInProgressRequest
import com.brasator.api.request.booking.BookingRequest
import com.brasator.api.request.booking.PayBookingRequest
import com.brasator.api.request.payment.BasePaymentRequest
import com.brasator.api.request.payment.CompletePaymentRequest
import com.brasator.api.request.payment.ConfirmPaymentRequest
import com.brasator.api.request.payment.PromoCodeRequest
import com.brasator.api.request.payment.SearchParkingByZoneRequest
import com.brasator.api.response.payment.ConfirmPaymentResponse
import com.brasator.enums.ParkingType
import com.brasator.retrofit.otto.BusProvider
import com.squareup.otto.Subscribe

class PaymentController : AbstractController() {

    /**
     * Chooses the reply by business context. ADD answers with price 25.0, a 5.0 discount and a
     * discount code. REMOVE sends the same parking, plate and times at price 30.0 and sets no
     * discount or code. Any other context posts nothing, so a subscriber waiting for a
     * ConfirmPaymentResponse gets no reply.
     */
    @Subscribe
    fun onPromoCodeRequest(request: PromoCodeRequest) {
        when (request.getBusinessContext()) {
            BusinessContexts.PromoCode.ADD -> {
                val response = ConfirmPaymentResponse().apply {
                    duration = Duration().apply {
                        duration = "2h"
                        from = "2016-07-27T12:30Z"
                        until = "2016-07-27T14:30Z"
                    }
                    parkingType = ParkingType.ONSTREET
                    parkingName = "Bulgaria Mall"
                    parkingAddress = "bul.Bulgaria,Sofia,Bulgaria"
                    plateNumber = "NY 1223"
                    parkingZoneNumber = "359"
                    price = 25.0
                    currency = "USD"
                    isDiscountAllowed = true
                    discount = 5.0
                    discountCode = "KFC1718"
                }
                // The response reaches every subscriber of ConfirmPaymentResponse on the bus from
                // BusProvider, not only the sender of the promo request.
                BusProvider.getInstance().bus.post(response)
            }
            BusinessContexts.PromoCode.REMOVE -> {
                val response = ConfirmPaymentResponse().apply {
                    duration = Duration().apply {
                        duration = "2h"
                        from = "2016-07-27T12:30Z"
                        until = "2016-07-27T14:30Z"
                    }
                    parkingType = ParkingType.ONSTREET
                    plateNumber = "NY 1223"
                    parkingName = "Bulgaria Mall"
                    parkingAddress = "bul.Bulgaria,Sofia,Bulgaria"
                    parkingZoneNumber = "359"
                    price = 30.0
                    currency = "USD"
                    isDiscountAllowed = true
                }
                BusProvider.getInstance().bus.post(response)
            }
            else -> {}
        }
    }

    /**
     * Otto matches handlers by the posted object's class and its supertypes, so these two
     * overloads are separate subscriptions. A posted event calls requestPaymentInfo once for each
     * overload whose parameter type it matches.
     */
    @Subscribe
    fun onConfirmPaymentRequest(request: BasePaymentRequest) {
        api().requestPaymentInfo(request)
    }

    @Subscribe
    fun onConfirmPaymentRequest(request: ConfirmPaymentRequest) {
        api().requestPaymentInfo(request)
    }

    @Subscribe
    fun onPay(request: CompletePaymentRequest) {
        api().pay(request)
    }

    @Subscribe
    fun onMakeBookingRequest(request: BookingRequest) {
        api().makeParkerBooking(request)
    }

    @Subscribe
    fun onBookingDetails(request: PayBookingRequest) {
        // Only the booking id is sent; no other field of PayBookingRequest is read.
        api().payBooking(request.id)
    }

    @Subscribe
    fun onSearchParkingByZone(request: SearchParkingByZoneRequest) {
        api().searchParkingByZone(request)
    }

    @Subscribe
    fun onGetAllParkingsInProgress(request: GetAllParkingsInProgressRequest) {
        // page and size are passed on as given; no range check happens here.
        api().getAllParkingsInProgress(request.page, request.size)
    }

    @Subscribe
    fun onCreateParkingInProgress(request: CreateParkingInProgressRequest) {
        api().createParkingInProgress(request)
    }

    @Subscribe
    fun onGetParkingInProgressById(request: GetParkingInProgressByIdRequest) {
        api().getParkingInProgressById(request.id)
    }

    @Subscribe
    fun onUpdateParkingInProgress(request: UpdateParkingInProgressRequest) {
        api().updateParkingInProgress(request.id, request.updatedParkingInProgress)
    }

    @Subscribe
    fun onPayParkingInProgress(request: PayParkingInProgressRequest) {
        api().payParkingInProgress(request.id)
    }

    @Subscribe
    fun onLeaveParkingInProgress(request: LeaveParkingInProgressRequest) {
        api().leaveParkingInProgress(request.id)
    }

    /**
     * Creation takes only the parent parking-in-progress id plus the new extension, while the
     * read, update and pay calls below also need the extensionId.
     */
    @Subscribe
    fun onCreateParkingInProgressExtension(request: CreateParkingInProgressExtensionRequest) {
        api().createParkingInProgressExtension(request.id, request.extension)
    }

    @Subscribe
    fun onGetParkingInProgressExtension(request: GetParkingInProgressExtensionRequest) {
        api().getParkingInProgressExtension(request.id, request.extensionId)
    }

    @Subscribe
    fun onUpdateParkingInProgressExtension(request: UpdateParkingInProgressExtensionRequest) {
        api().updateParkingInProgressExtension(request.id, request.extensionId, request.extension)
    }

    @Subscribe
    fun onPayParkingInProgressExtension(request: PayParkingInProgressExtensionRequest) {
        api().payParkingInProgressExtension(request.id, request.extensionId)
    }

    @Subscribe
    fun onGetAllSuccessfulPayments(request: GetAllSuccessfulPaymentsRequest) {
        // The call takes no arguments, so nothing in the request object is used.
        api().getAllSuccessfulPayments()
    }

}

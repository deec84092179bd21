/*
 * Gathers the data for completing a payment: the payment request id, parking and card ids, an
 * optional promo code and check-in data. As in the other payment requests, checkInType is written
 * only by setCheckInType.
 */
package com.brasator.api.request.payment

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest
import com.brasator.enums.CheckInType
import com.brasator.enums.ParkingType

class CompletePaymentRequest : BaseRequest<BusinessContext>() {
    var paymentRequestId: String? = null
    /**
     * parkingId and creditCardId stay 0 until they are assigned.
     */
    var parkingId: Long = 0
    var creditCardId: Long = 0
    var promoCode: String? = null
    /**
     * Enum's toString() value
     *
     * @see CheckInType
     */
    var checkInType: String? = null
        private set
    var checkInNumber: String? = null
    var parkingType: ParkingType? = null

    fun setCheckInType(checkInType: CheckInType) {
        this.checkInType = checkInType.toString()
    }
}

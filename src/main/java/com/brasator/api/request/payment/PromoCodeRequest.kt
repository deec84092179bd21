/*
 * Sends a promo code for a payment request id. The request is typed with the PromoCode business
 * context rather than the plain BusinessContext.
 */
package com.brasator.api.request.payment

import com.brasator.api.BusinessContexts
import com.brasator.api.request.BaseRequest
import com.brasator.enums.CheckInType

class PromoCodeRequest : BaseRequest<BusinessContexts.PromoCode>() {

    var paymentRequestId: String? = null
    var promoCode: String? = null
    var checkInType: String? = null
        private set
    var checkInNumber: String? = null

    /**
     * The sole writer of checkInType, which stores the enum's toString().
     */
    fun setCheckInType(checkInType: CheckInType) {
        this.checkInType = checkInType.toString()
    }
}

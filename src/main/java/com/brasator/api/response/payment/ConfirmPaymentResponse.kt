/*
 * Adds price, discount, currency, exit time and receipt fields on top of the parking and plate
 * details it inherits from its parent.
 */
package com.brasator.api.response.payment

class ConfirmPaymentResponse:PaymentInfoResponse(){
    var paymentRequestId: String? = null
    var discountCode: String? = null
    var price: Double = 0.toDouble()
    var discount: Double = 0.toDouble()
    var currency: String? = null
    var isDiscountAllowed:Boolean = false
    var exitTime: String? = null
    var recieptNumber: String? = null
}

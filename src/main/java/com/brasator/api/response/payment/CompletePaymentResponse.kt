/*
 * Carries the result of a completed payment: price, discount, currency, duration, exit time,
 * receipt, and the parking and plate involved, each declared here rather than inherited.
 */
package com.brasator.api.response.payment

import com.brasator.api.BusinessContext
import com.brasator.api.entity.Duration
import com.brasator.api.response.BaseResponse
import com.brasator.enums.ParkingType

class CompletePaymentResponse:BaseResponse<BusinessContext>(){
    var paymentRequestId: String? = null
    var discountCode: String? = null
    /**
     * Price and discount default to 0.0 when the response leaves them out.
     */
    var price: Double = 0.toDouble()
    var discount: Double = 0.toDouble()
    var currency: String? = null
    var isDiscountAllowed:Boolean = false
    var duration: Duration? = null
    var exitTime: String? = null
    var parkingName: String? = null
    var parkingId:Long = 0
    var parkingZoneNumber: String? = null
    var plateNumber: String? = null
    var recieptNumber: String? = null
    var parkingAddress:String? = null
    var parkingType: ParkingType? = null
}

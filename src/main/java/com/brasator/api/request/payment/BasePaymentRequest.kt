/*
 * Holds check-in data and a parking type for a payment request. checkInType has a private setter,
 * so it can only be filled through setCheckInType, which stores the enum's toString() value.
 */
package com.brasator.api.request.payment

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest
import com.brasator.enums.CheckInType
import com.brasator.enums.ParkingType

class BasePaymentRequest : BaseRequest<BusinessContext>() {
    var checkInType: String? = null
        private set
    var checkInNumber: String? = null
    var parkingType: ParkingType? = null

    fun setCheckInType(checkInType: CheckInType) {
        this.checkInType = checkInType.toString()
    }
}

/*
 * Gathers the parking and plate details that payment responses share, so a subclass declares only
 * its own payment fields.
 */
package com.brasator.api.response.payment

import com.brasator.api.BusinessContext
import com.brasator.api.entity.Duration
import com.brasator.api.response.BaseResponse
import com.brasator.enums.ParkingType

abstract class PaymentInfoResponse : BaseResponse<BusinessContext>() {
    var duration: Duration? = null
    var parkingName: String? = null
    /**
     * Zero when the response gives no id.
     */
    var parkingId: Long = 0
    var parkingZoneNumber: String? = null
    var plateNumber: String? = null
    var parkingAddress: String? = null
    var parkingType: ParkingType? = null
}

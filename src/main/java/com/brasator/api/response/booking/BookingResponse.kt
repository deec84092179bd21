/*
 * Holds one booking record received from the server, with the envelope members inherited from
 * BaseResponse<BusinessContext>. Every property is mutable and starts with a default, so it can be
 * filled in field by field.
 */
package com.brasator.api.response.booking

import com.brasator.api.BusinessContext
import com.brasator.api.entity.Duration
import com.brasator.api.response.BaseResponse
import com.brasator.enums.ParkingCategory
import com.brasator.enums.ParkingStatus
import com.brasator.enums.ParkingType
import com.brasator.enums.PriceDuration
import com.brasator.model.Payment
import com.brasator.model.Price

class BookingResponse : BaseResponse<BusinessContext>() {
    /**
     * id and parkingId default to an empty string instead of null, so a missing value shows up as
     * "".
     */
    var id: String = ""
    /**
     * Both timestamps are nullable Longs and stay null when no value was set.
     */
    var createdOnTimestamp: Long? = null
    var duration: Duration? = null
    var parkingId: String = ""
    var status: ParkingStatus? = null
    var price: Price? = null
    var authId: Long? = null
    var parkingName: String? = null
    var payment: Payment? = null
    var licensePlate: String? = null
    var updatedOnTimestamp: Long? = null
    var tariffType: PriceDuration? = null
    /**
     * Starts as true, so it reads true unless it is explicitly set to false.
     */
    var current: Boolean = true
    var parkingAddress: String? = null
    var parkingType: ParkingType? = null
    var parkingInProgressSessionId: String? = null
    var thumbnailImageURL: String? = null
    var timezoneId: String? = null
    var parkingCategory: ParkingCategory? = null
    var parkingZone: String? = null
}

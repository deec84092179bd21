/*
 * Holds the booking fields sent in a BusinessContext request. The class is open so that
 * UpdateBookingByIdRequest can add a price on top of these fields.
 */
package com.brasator.api.request.booking

import com.brasator.api.BusinessContext
import com.brasator.api.entity.Duration
import com.brasator.api.request.BaseRequest
import com.brasator.enums.ParkingStatus
import com.brasator.enums.ParkingType
import com.brasator.enums.PriceDuration
import com.brasator.model.Payment

open class BookingRequest : BaseRequest<BusinessContext>() {

    var createdOnTimestamp: Long? = null
    var duration: Duration? = null
    /**
     * id and parkingId are non-null Strings, unlike the nullable fields around them, so readers
     * never get null for either one.
     */
    var id: String = ""
    var licensePlate: String? = null
    var parkingId: String = ""
    var parkingType: ParkingType? = null
    var parkingZone: String? = null
    var payment: Payment? = null
    var status: ParkingStatus? = null
    var tariffType: PriceDuration? = null //Tariff
    var updatedOnTimestamp: Long? = null
    var authId: Long? = null

}

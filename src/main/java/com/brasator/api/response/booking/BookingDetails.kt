/*
 * Holds the details of one booking as plain mutable properties, gathered into a single object that
 * can be passed on through Java serialization.
 */
package com.brasator.api.response.booking

import com.google.android.gms.maps.model.LatLng
import com.brasator.api.entity.Duration
import com.brasator.enums.ParkerSubscriptionStatus
import com.brasator.enums.ParkingCategory
import com.brasator.enums.ParkingType
import com.brasator.enums.PriceDuration
import com.brasator.model.MaskedCreditCard
import java.io.Serializable

/**
 * Every non-transient field value must itself be serializable, or writing the object throws
 * NotSerializableException at runtime.
 */
class BookingDetails : Serializable {

    var parkingName: String? = null
    var parkingAddress: String? = null
    var parkingCategory: ParkingCategory? = null
    var price: Double = 0.toDouble()
    var currency: String? = null
    var rating: Int = 0
    var duration: Duration? = null
    var thumbnailImageURL: String? = null
    /**
     * Latitude and longitude start at 0.0 rather than null, so an unset position reads as 0,0.
     */
    var parkingLat: Double? = 0.0
    var parkingLng: Double? = 0.0
    var parkingId: String? = null
    var tariffType: PriceDuration? = null
    var licensePlate: String? = null
    var subscriptionStatus: ParkerSubscriptionStatus? = null
    var parkingType: ParkingType? = null
    var creditCardDTO: MaskedCreditCard? = null
    var bookingId: String = ""
    var parkingInProgressSessionId: String? = null
    // LatLng is not serializable, so the points stay out of the serialized form; the on-street
    // details view fetches them again by parking id.
    @Transient
    var onStreetCoordinates: Array<LatLng>? = null
}

/*
 * Serializable record of one past parking order: plate, parking place type, payment time and
 * price.
 */
package com.brasator.model

import com.brasator.enums.ParkingType
import java.io.Serializable

class OrderHistory(
    var authId: Long, var id: String?, var licensePlate: String?, var parkingId: String?,
    var parkingPlaceType: ParkingType?, var paymentDateTime: String?, var price: Price?
) : Serializable

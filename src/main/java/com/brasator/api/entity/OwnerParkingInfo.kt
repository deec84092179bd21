/*
 * Serializable holder of a nullable parking id that starts at zero, not null, plus a name and zone
 * number.
 */
package com.brasator.api.entity

import java.io.Serializable

class OwnerParkingInfo : Serializable {

    var parkingId: Int? = 0

    var name: String? = null

    var zoneNumber: String? = null

}

/*
 * Serializable slot with a price, a duration count and its unit, defaulting to 0.0, 0 and MIN.
 */
package com.brasator.api.entity

import com.brasator.enums.OnStreetTimeSlotUnit
import java.io.Serializable

class OnStreetTimeSlot : Serializable {

    var price: Double = 0.0

    var duration: Long = 0

    var unit: OnStreetTimeSlotUnit = OnStreetTimeSlotUnit.MIN

}

package com.brasator.api.entity

import java.io.Serializable

/**
 * The prices of one time slot of a weekday, from startTime to endTime (HH:mm).
 */
class OnStreetTimeSlotInfo : Serializable {

    var startTime: String? = null

    var endTime: String? = null

    var values: List<OnStreetTimeSlot>? = null

}

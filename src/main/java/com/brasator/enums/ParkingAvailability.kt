/*
 * Availability levels that Moshi reads from the short codes UND, LOW, MED and HIGH, with UND
 * mapping to UNKNOWN.
 */
package com.brasator.enums

import com.squareup.moshi.Json

enum class ParkingAvailability {
    @Json(name = "UND") UNKNOWN,
    @Json(name = "LOW") LOW,
    @Json(name = "MED") MEDIUM,
    @Json(name = "HIGH") HIGH
}

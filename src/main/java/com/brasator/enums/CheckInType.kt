/*
 * Lists five check-in kinds, each read from and written to JSON by Moshi under a name equal to the
 * constant.
 */
package com.brasator.enums

import com.squareup.moshi.Json

enum class CheckInType {
    @Json(name = "PLATE_NUMBER") PLATE_NUMBER,
    @Json(name = "TOKEN") TOKEN,
    @Json(name = "TICKET_NUMBER") TICKET_NUMBER,
    @Json(name = "ZONE_NUMBER") ZONE_NUMBER,
    @Json(name = "TICKET_SCAN") TICKET_SCAN
}

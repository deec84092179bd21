/*
 * Moshi-mapped parking categories, each with a text key; SPACE uses the spot key and ONSTREET
 * reuses the on-street type key.
 */
package com.brasator.enums

import com.squareup.moshi.Json

enum class ParkingCategory(val localizationKey : String) {

    @Json(name = "GARAGE") GARAGE("str_category_garage"),
    @Json(name = "LOT") LOT("str_category_lot"),
    @Json(name = "SPACE") SPACE("str_category_spot"),
    @Json(name = "ONSTREET") ONSTREET("str_parking_type_onstreet");
}

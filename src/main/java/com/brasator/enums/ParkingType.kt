/*
 * Parking types that Moshi maps to the short codes ON, OFF and EXC, each with a localization key,
 * plus a lookup by name.
 */
package com.brasator.enums

import com.squareup.moshi.Json

enum class ParkingType(val localizationKey: String) {
    @Json(name = "ON") ONSTREET("str_parking_type_onstreet"),
    @Json(name = "OFF") OFFSTREET("str_parking_type_offstreet"),
    @Json(name = "EXC") EXCHANGE("str_parking_type_exchange");

   companion object {

        /**
         * Matches the input against each constant name, ignoring case, so "onstreet" gives
         * ONSTREET. The JSON codes such as "ON" do not match and give null, and a null input also
         * gives null.
         */
        fun parkingTypeFromString(parkingTypeString: String?): ParkingType? {
           if (parkingTypeString != null) {
                for (type in ParkingType.values()) {
                    if (parkingTypeString.equals(type.toString(), true))
                        return type
                }
            }
            return null
        }
    }

}

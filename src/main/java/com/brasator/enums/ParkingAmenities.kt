/*
 * Lists parking amenities, each paired with an icon drawable and a text key, and builds a list
 * item from an amenity name.
 */
package com.brasator.enums

import com.brasator.R
import com.brasator.model.AmenityRestrictionListItem

enum class ParkingAmenities(val amenityDrawableRes : Int, val amenityInfoTextKey : String) {

    AIRPORT_SHUTTLE(R.drawable.ic_airport_shuttle, "str_amenity_airport_shuttle"),
    CAR_WASH(R.drawable.ic_car_wash, "str_amenity_car_wash"),
    COVERED_PARKING(R.drawable.ic_covered_space, "str_amenity_covered_parking"),
    ELECTRIC_CHARGER(R.drawable.ic_electric_charging, "str_amenity_electric_charger"),
    HANDICAP_SPACES(R.drawable.ic_handicap_spaces, "str_amenity_handicap_spaces"),
    ONSITE_STAFF(R.drawable.ic_onsite_staff, "str_amenity_onsite_staff"),
    VALET(R.drawable.ic_vallet, "str_amenity_valet"),
    VEHICLE_SERVICE(R.drawable.ic_vehicle_service, "str_amenity_vehicle_service"),
    VIDEO_SURVEILLANCE(R.drawable.ic_video_surveillance, "str_amenity_video_surveillance");

    companion object {
        /**
         * Turns an exact constant name such as "VALET" into an item with its icon and key. valueOf
         * is called twice, once for each field. It is case-sensitive, so "valet" or any unknown
         * name throws IllegalArgumentException instead of returning a default.
         */
        fun getObjectWithImage(valueForParsing: String): AmenityRestrictionListItem {
            return AmenityRestrictionListItem(
                ParkingAmenities.valueOf(valueForParsing).amenityDrawableRes,
                ParkingAmenities.valueOf(valueForParsing).amenityInfoTextKey
            )
        }
    }

}

/*
 * Lists parking restrictions, each with an icon drawable and a text key, and builds a list item
 * from a restriction name.
 */
package com.brasator.enums

import com.brasator.R
import com.brasator.model.AmenityRestrictionListItem

enum class ParkingRestrictions(val restrictionDrawableRes: Int, val restrictionInfoTextKey : String) {
    RECHARGE(R.drawable.accessibility_01 , "str_restriction_recharge"),
    NO_BIKES(R.drawable.ic_no_bikes, "str_restriction_no_bikes"),
    MAX_HEIGHT180(R.drawable.ic_max_height_1_8_m , "str_restriction_max_height_180"),
    /**
     * MAX_HEIGHT210 and MAX_HEIGHT_210 share the same icon and key, so parsing either spelling by
     * name gives an identical item.
     */
    MAX_HEIGHT210(R.drawable.ic_max_height_2_1_m, "str_restriction_max_height_210"),
    MAX_HEIGHT_210(R.drawable.ic_max_height_2_1_m, "str_restriction_max_height_210"),
    MAX_HEIGHT300(R.drawable.ic_max_height_3_m , "str_restriction_max_height_300"),
    MAX_HEIGHT350(R.drawable.ic_max_height_3_5_m, "str_restriction_max_height_350"),
    NO_MOTORCYCLES(R.drawable.ic_no_motorcycles, "str_restriction_no_motorcycles"),
    NO_OVERSIZE_VEHICLE(R.drawable.ic_no_oversize_vehicles, "str_restriction_oversize_vehicles"),
    NO_AUTOGAS_VEHICLE(R.drawable.ic_no_gas, "str_restriction_autogas_vehicles");

    companion object {
        /**
         * Looks up the constant by its exact name, once for each field, and copies its icon and
         * key into an item. Names that are unknown or cased differently, such as "no_bikes", make
         * valueOf throw IllegalArgumentException.
         */
        fun getObjectWithImage(valueForParsing: String): AmenityRestrictionListItem {
            return AmenityRestrictionListItem(
                ParkingRestrictions.valueOf(valueForParsing).restrictionDrawableRes,
                ParkingRestrictions.valueOf(valueForParsing).restrictionInfoTextKey
            )
        }
    }
}

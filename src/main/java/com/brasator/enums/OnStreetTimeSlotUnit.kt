/*
 * Time slot units, each with a one-letter short text: m, h or d.
 */
package com.brasator.enums

enum class OnStreetTimeSlotUnit(val friendlyText: String) {
    MIN("m"),
    HOUR("h"),
    DAY("d")
}

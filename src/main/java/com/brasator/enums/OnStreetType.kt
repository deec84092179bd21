/*
 * Three on-street parking kinds: paid, free, or parking not allowed.
 */
package com.brasator.enums

enum class OnStreetType {
    PAID,
    FREE,
    NO_PARKING_ALLOWED
}

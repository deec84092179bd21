package com.brasator.common.ble.enums

/**
 * Kind of session the terminal found for the user.
 */
enum class BLESession {
    //No session, terminal requires booking or un-registered user
    None,
    //Active subscription session from user, based on license plate or telecom tag
    Subscription,
    //Active booking session from user
    Booking,
    //Guest session for un-registered user, based on booking key
    Guest
}

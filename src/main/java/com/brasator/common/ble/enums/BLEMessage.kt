package com.brasator.common.ble.enums

/**
 * Reason a terminal reports, carried in BluetoothTerminalResponse.message; each constant's comment
 * states the condition.
 */
enum class BLEMessage {
    //Terminal does not work
    OutOfOrder,
    //Facility closed
    FacilityClosed,
    //Data received not understood by the terminal
    InvalidData,
    //Pending session for user, terminal not allowed neither guest session
    PendingSession,
    //Terminal with subscription, executed the unconditional command open barrier. Terminal without subscription, no free parking bays available
    NoFreeParkingBays,
    //There are pending charges waiting to be paid
    PendingCharges,
    //There are no charges waiting to be paid
    NoPendingCharges
}

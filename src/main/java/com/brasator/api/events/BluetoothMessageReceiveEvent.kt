package com.brasator.api.events

/**
 * One whole message read from the terminal, as text.
 */
class BluetoothMessageReceiveEvent(val message: String)

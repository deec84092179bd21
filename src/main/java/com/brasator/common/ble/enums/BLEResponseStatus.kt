/*
 * Two-valued outcome, OK or Error, reported by a Bluetooth terminal response.
 */
package com.brasator.common.ble.enums

enum class BLEResponseStatus {
    OK,
    Error
}

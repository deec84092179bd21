/*
 * Holds an optional title and message text, both mutable and nullable.
 */
package com.brasator.common.ble.entity

class BLETextMessage(
    var title: String?,
    var message: String?
)

/*
 * Terminal reply decoded through the base deserialize; status, session and message stay null and
 * allowGuestSessions false until set.
 */
package com.brasator.common.ble.response

import com.brasator.common.ble.enums.BLEMessage
import com.brasator.common.ble.enums.BLEResponseStatus
import com.brasator.common.ble.enums.BLESession

class BluetoothTerminalResponse : BaseBluetoothResponse(){
    var status: BLEResponseStatus? = null
    var session: BLESession? = null
    var allowGuestSessions: Boolean = false
    var message: BLEMessage? = null
}

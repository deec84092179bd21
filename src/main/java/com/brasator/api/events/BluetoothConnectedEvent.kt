/*
 * Event carrying one optional device name, which is null unless the sender assigns it.
 */
package com.brasator.api.events

class BluetoothConnectedEvent {

    var deviceName: String? = null

}

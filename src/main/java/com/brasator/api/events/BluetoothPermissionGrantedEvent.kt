/*
 * Marker event with no data; receivers rely on its type alone.
 */
package com.brasator.api.events

class BluetoothPermissionGrantedEvent

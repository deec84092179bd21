/*
 * Event class without properties; its type is the only signal it carries.
 */
package com.brasator.api.events

class BluetoothScanCompletedEvent

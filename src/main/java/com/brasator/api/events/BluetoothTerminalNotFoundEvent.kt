/*
 * Field-free event class, distinguished from other events by its type only.
 */
package com.brasator.api.events

class BluetoothTerminalNotFoundEvent

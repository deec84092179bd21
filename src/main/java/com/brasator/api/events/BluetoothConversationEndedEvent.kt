/*
 * Event class without fields; only its type distinguishes it from other events.
 */
package com.brasator.api.events

class BluetoothConversationEndedEvent

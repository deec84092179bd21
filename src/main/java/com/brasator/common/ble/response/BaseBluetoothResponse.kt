/*
 * Base for Bluetooth responses that deserializes JSON by the runtime subclass's simple name; an
 * anonymous subclass has none, so deserialize returns null.
 */
package com.brasator.common.ble.response

import com.brasator.extensions.deserialize
import java.io.IOException

abstract class BaseBluetoothResponse {
    private val className = this::class.simpleName

    @Throws(IOException::class, ClassNotFoundException::class)
    fun deserialize(json: String): Any? {
        return className?.let { json.deserialize(it) }
    }
}

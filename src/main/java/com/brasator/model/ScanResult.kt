/*
 * Lazily created singleton that holds the latest scan result as raw JSON until reset() clears it.
 */
package com.brasator.model

class ScanResult private constructor() {
    companion object {
        @get:JvmName("instance")
        val instance: ScanResult by lazy { Holder.instance }

        fun getInstance(): ScanResult = instance
    }

    private object Holder {
        val instance = ScanResult()
    }

    var scanResultJson: String? = null

    fun reset() {
        scanResultJson = null
    }
}

package com.brasator.model

class ScanResult private constructor() {
    companion object {
        /**
         * One shared instance per process; reset() returns it to empty.
         */
        val instance: ScanResult by lazy { Holder.instance }
    }

    private object Holder {
        val instance = ScanResult()
    }

    var scanResultJson: String? = null

    fun reset() {
        scanResultJson = null
    }
}

package com.brasator.custom.network

/**
 * Told when the device loses or gets back its network connection.
 */
interface NetworkListener {
    fun onNetworkLost()
    fun onNetworkReconnect()
}

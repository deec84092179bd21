package com.brasator.custom.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.brasator.extensions.isNetworkConnected

/**
 * Listens to connectivity broadcasts and tells its listener when the connection goes away or
 * comes back. Only changes are reported: the broadcast that arrives on registration, and repeats
 * of the same state, are ignored.
 */
class NetworkReceiver private constructor(private val listener: NetworkListener,
                                          private var isConnected: Boolean) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return

        val connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) &&
                context.isNetworkConnected()
        if (connected == isConnected) return

        isConnected = connected
        if (connected) listener.onNetworkReconnect() else listener.onNetworkLost()
    }

    companion object {
        /**
         * Registers a receiver on the given context (an activity that is also the listener). The
         * caller unregisters it with unregisterReceiver.
         */
        @JvmStatic
        fun <T> register(context: T): NetworkReceiver where T : Context, T : NetworkListener {
            val receiver = NetworkReceiver(context, context.isNetworkConnected())
            @Suppress("DEPRECATION")
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            return receiver
        }
    }
}

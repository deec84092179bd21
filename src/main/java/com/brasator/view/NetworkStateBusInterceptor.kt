/*
 * Routes events to the shared Otto bus only while the network is thought to be up, and otherwise
 * shows a blocking dialog that offers to retry or cancel. The connectivity flag is set once from
 * the host activity at construction. After that it changes only through onNetworkLost and
 * onNetworkReconnect, so the owner must deliver those callbacks for it to move. register and
 * unregister pass straight to the bus. The host activity is held weakly, so the dialog appears
 * only while that activity still exists.
 */
package com.brasator.view

import android.content.DialogInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.brasator.R
import com.brasator.api.IBus
import com.brasator.custom.network.NetworkListener
import com.brasator.extensions.isNetworkConnected
import com.brasator.retrofit.otto.BusProvider
import com.brasator.util.Translator
import com.brasator.view.activity.BaseActivity
import com.squareup.otto.Bus
import java.lang.ref.WeakReference

class NetworkStateBusInterceptor private constructor(hostActivity: BaseActivity) : IBus, NetworkListener {

    private var mBus: Bus
    private var mHasNetwork: Boolean = false
    /**
     * Weak so that a pending interceptor does not keep a finished activity alive; every dialog
     * step checks it again.
     */
    private val mHostActivity = WeakReference(hostActivity)

    init {
        mBus = BusProvider.getInstance().bus
        mHasNetwork = hostActivity.isNetworkConnected()
    }

    companion object {

        /**
         * Builds a new interceptor on each call, so each caller gets its own connectivity flag
         * rather than a shared one.
         */
        fun getInstance(activity: BaseActivity): NetworkStateBusInterceptor {
            return NetworkStateBusInterceptor(activity)
        }
    }

    override fun post(event: Any) {
        postWithOnCancel(event, null)
    }

    fun postWithOnCancel(event: Any, onCancelListener: DialogInterface.OnCancelListener?) {
        // Reads only the cached flag and does no fresh connectivity check, so a post right after a
        // missed callback follows the stale value.
        if (mHasNetwork) {
            mBus.post(event)
        } else {
            showNetworkErrorDialog(event, onCancelListener)
        }
    }

    override fun unregister(obj: Any) {
        mBus.unregister(obj)
    }

    override fun register(obj: Any) {
        mBus.register(obj)
    }

    override fun onNetworkLost() {
        mHasNetwork = false
    }

    override fun onNetworkReconnect() {
        mHasNetwork = true
    }

    private fun showNetworkErrorDialog(event: Any, onCancelListener: DialogInterface.OnCancelListener?) {
        // If the activity is gone, the event is dropped without a dialog and the cancel listener
        // is never called.
        if (mHostActivity.get() == null) return

        var title = mHostActivity.get()?.getString(R.string.no_connection_title)
        var msg = mHostActivity.get()?.getString(R.string.no_connection_msg)
        var positiveText = mHostActivity.get()?.getString(R.string.action_try_again)
        var negativeText = mHostActivity.get()?.getString(R.string.cancel)

        // Once translations are loaded, they replace all four resource strings so the dialog
        // matches the rest of the translated UI.
        if (Translator.instance.translations != null) {
            title = Translator.instance.getString("str_title_no_connection")
            msg = Translator.instance.getString("str_msg_no_connection")
            positiveText = Translator.instance.getString("str_action_try_again")
            negativeText = Translator.instance.getString("str_cancel")
        }

        mHostActivity.get()?.let { activity ->
            MaterialDialog(activity).show {
                title(text = title)
                message(text = msg)
                positiveButton(text = positiveText) {
                    // Retry goes through the same gate with the same event and listener, so while
                    // the flag is still false another dialog opens; this repeats until a reconnect
                    // callback arrives or the user cancels.
                    postWithOnCancel(event, onCancelListener)
                }
                negativeButton(text = negativeText) { dialog ->
                    onCancelListener?.onCancel(dialog)
                }
                // Taps outside do not dismiss it, so the user has to pick retry or cancel.
                cancelOnTouchOutside(false)
            }
        }
    }
}

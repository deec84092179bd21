/*
 * Base for dialog fragments that share translated-string lookup, snackbar and toast helpers, and
 * optional event-bus registration tied to the resume and pause cycle. On attach it gets a
 * NetworkStateBusInterceptor for the host activity. It stores that interceptor as the protected
 * bus and as the application's bus. Subclasses opt into bus delivery by overriding subscribe().
 * Registration then happens in onResume and is undone in onPause, and a flag stops a second
 * register or unregister.
 */
package com.brasator.view.dialogs

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.google.android.material.snackbar.Snackbar
import com.brasator.ParkingTelecomApp
import com.brasator.api.IBus
import com.brasator.retrofit.otto.BusProvider
import com.brasator.util.Translator
import com.brasator.view.NetworkStateBusInterceptor
import com.brasator.view.activity.BaseActivity

abstract class PTBaseDialogFragment : DialogFragment() {

    /**
     * Tracks whether this fragment is currently registered on BusProvider's bus, so a repeated
     * onResume or onPause does not register or unregister twice.
     */
    private var mIsRegistered = false
    protected lateinit var bus: IBus

    /**
     * The view the snackbar attaches to; when it is null, showError shows nothing.
     */
    protected abstract val mainView: View?

    protected fun getString(key: String): String {
        return Translator.getInstance().getString(key)
    }

    /**
     * Subclasses return true to receive bus events while resumed; the default keeps the fragment
     * off the bus.
     */
    protected open fun subscribe(): Boolean {
        return false
    }

    protected fun setDialogWithoutTitle() {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    protected fun showError(errorMsg: String) {
        showSnackbar(errorMsg)
    }

    private fun showSnackbar(message: String) {
        mainView?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    protected fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onPause() {
        super.onPause()
        if (subscribe()) {
            unregisterFromBus()
        }
    }

    override fun onResume() {
        super.onResume()
        if (subscribe()) {
            registerInBus()
        }
    }

    private fun registerInBus() {
        if (!mIsRegistered) {
            BusProvider.getInstance().bus.register(this)
            mIsRegistered = true
        }
    }

    private fun unregisterFromBus() {
        if (mIsRegistered) {
            BusProvider.getInstance().bus.unregister(this)
            mIsRegistered = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be a BaseActivity, otherwise this cast throws. One interceptor
        // becomes both this fragment's bus and the application-wide bus, while registerInBus
        // registers through BusProvider's bus.
        val interceptor = NetworkStateBusInterceptor.getInstance(activity as BaseActivity)
        bus = interceptor
        ParkingTelecomApp.getInstance().applicationBus = interceptor
    }
}

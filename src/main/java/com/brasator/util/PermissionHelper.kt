/*
 * Runs Android runtime permission requests for a fragment or an activity, and reports the outcome
 * through a callback held by a RequiredRequest. Each request code maps to a stored request and a
 * stored ClientAdapter, and the ClientAdapter hides whether the host is a fragment or an activity.
 * If any permission needs a rationale, a non-cancelable dialog comes first. The host must pass its
 * permission results to onRequestPermissionsResult. That method reports a grant, reports a denial,
 * or asks once more for only the denied permissions. A final grant or denial clears both stored
 * entries for that code.
 */
package com.brasator.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.brasator.R
import java.util.HashMap
import java.util.LinkedList

object PermissionHelper {
    fun requirePermissions(fragment: Fragment, request: RequiredRequest, requestCode: Int, vararg permissions: String) {
        requirePermissions(getClient(fragment, requestCode), request, requestCode, arrayOf(*permissions))
    }

    fun requirePermissions(activity: Activity, request: RequiredRequest, requestCode: Int, vararg permissions: String) {
        requirePermissions(getClient(activity, requestCode), request, requestCode, arrayOf(*permissions))
    }

    /**
     * This shared path serves the first request and the single retry made from
     * onRequestPermissionsResult.
     */
    private fun requirePermissions(client: ClientAdapter?, request: RequiredRequest, requestCode: Int, permissions: Array<String>) {

        // This is true when any permission should show a rationale. With a null client it stays
        // false, so the code goes straight to the plain request.
        val prompted = permissions.any { permission -> client?.shouldShowRequestPermissionRationale(permission) == true }
        if (prompted) {
            val context: Context? = client?.context
            if (client == null || context == null) {
                onDenied(requestCode, request, permissions)
            } else {
                // The custom dialog style is applied only on Lollipop and later.
                val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AlertDialog.Builder(context, R.style.AlertDialogCustom)
                } else {
                    AlertDialog.Builder(context)
                }

                builder.setCancelable(false)
                    .setTitle(request.title)
                    .setMessage(request.message)
                    .setPositiveButton(android.R.string.ok) { dialog, which ->
                        saveRequest(requestCode, request)
                        client.requestPermissions(permissions, requestCode)
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, which ->
                        onDenied(requestCode, request, permissions)
                    }.create()
                builder.show()
                // Once the dialog has been shown, a later denial is reported instead of being
                // retried.
                request.mExplanationPrompted = true
            }
        } else {
            saveRequest(requestCode, request)
            client?.requestPermissions(permissions, requestCode)
        }
    }

    fun onRequestPermissionsResult(fragment: Fragment, requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        return onRequestPermissionsResult(getClient(fragment, requestCode), requestCode, permissions, grantResults)
    }

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        return onRequestPermissionsResult(getClient(activity, requestCode), requestCode, permissions, grantResults)
    }

    /**
     * This returns true only when the request code belongs to a request stored here, which tells
     * the caller the result has been handled.
     */
    private fun onRequestPermissionsResult(client: ClientAdapter?, requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        val requests = sRequiredPermissionsRequests
        if (requests != null) {
            val exist = requests.containsKey(requestCode)
            if (exist) {
                val request = requests[requestCode]

                val deniedList = LinkedList<String>()
                for (i in permissions.indices) {
                    // A permission with no matching grant entry counts as denied. For example,
                    // permissions [CAMERA, LOCATION] with grantResults [GRANTED] gives index 1
                    // past the end, so LOCATION is denied.
                    if (i >= grantResults.size || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedList.add(permissions[i])
                    }
                }

                // Disposing before notifying lets the callback start a new request with the same
                // code.
                if (deniedList.isEmpty()) {
                    dispose(requestCode)
                    request?.notifyGranted()
                } else {
                    val denied = deniedList.toTypedArray()
                    if (request != null) {
                        // The flag decides between reporting the denial and making one more
                        // attempt, which limits a request to two system prompts.
                        if (request.mExplanationPrompted) {
                            // Reports only the denied permissions from the result.
                            onDenied(requestCode, request, denied)
                        } else {
                            // Asks again, once, only for the denied permissions, which may show the
                            // explanation dialog this time.
                            request.mExplanationPrompted = true
                            requirePermissions(client, request, requestCode, arrayOf(*denied))
                        }
                    }
                }
            }
            return exist
        }

        return false
    }

    /**
     * Removing both maps' entries means the next use of this code starts with a fresh request and
     * client.
     */
    private fun dispose(requestCode: Int) {
        sRequiredPermissionsRequests?.remove(requestCode)
        sClients?.remove(requestCode)
    }

    private fun onDenied(requestCode: Int, request: RequiredRequest, permissions: Array<String>) {
        dispose(requestCode)
        request.notifyDenied(permissions)
    }

    private fun saveRequest(requestCode: Int, request: RequiredRequest) {
        if (sRequiredPermissionsRequests == null) {
            sRequiredPermissionsRequests = HashMap()
        }
        sRequiredPermissionsRequests?.put(requestCode, request)
    }

    /**
     * Results arrive to a possibly recreated fragment, so the client is rebuilt for the host
     * passed in.
     */
    private fun getClient(fragment: Fragment, requestCode: Int): ClientAdapter {
        // A stored client is reused only while it wraps this same fragment; otherwise it is
        // replaced by one for the current fragment.
        var client = sClients?.get(requestCode)
        if (client == null || !client.wraps(fragment)) {
            client = ClientAdapter(fragment)
            saveClient(requestCode, client)
        }
        return client
    }

    private fun getClient(activity: Activity, requestCode: Int): ClientAdapter {
        var client = sClients?.get(requestCode)
        if (client == null || !client.wraps(activity)) {
            client = ClientAdapter(activity)
            saveClient(requestCode, client)
        }
        return client
    }

    private fun saveClient(requestCode: Int, client: ClientAdapter) {
        if (sClients == null) {
            sClients = HashMap()
        }

        sClients?.put(requestCode, client)
    }

    /**
     * Holds the dialog title and message, a single callback, and whether the explanation has
     * already been shown. Calling addCallback again replaces the earlier callback.
     */
    class RequiredRequest(val title: String, val message: String) {
        private var mCallback: PermissionCallback? = null
        var mExplanationPrompted: Boolean = false

        fun addCallback(callback: PermissionCallback) {
            this.mCallback = callback
        }

        fun notifyGranted() {
            mCallback?.onGranted()
        }

        fun notifyDenied(deniedPermissions: Array<String>) {
            mCallback?.onDenied(deniedPermissions)
        }
    }

    interface PermissionCallback {
        fun onGranted()
        fun onDenied(deniedPermissions: Array<String>)
    }

    /**
     * Both maps are created on first save and keyed by request code. A new request under a code
     * still in use overwrites the old entry.
     */
    private var sRequiredPermissionsRequests: MutableMap<Int, RequiredRequest>? = null
    private var sClients: MutableMap<Int, ClientAdapter>? = null

    private class ClientAdapter {
        private var mActivity: Activity? = null
        private var mFragment: Fragment? = null

        val context: Context?
            get() = when {
                // For a fragment, the context is its hosting activity, which is null when the
                // fragment is detached. An activity is used only while it is not finishing. A null
                // context sends the rationale path to onDenied.
                mFragment != null -> mFragment?.activity
                mActivity != null && !mActivity!!.isFinishing -> mActivity
                else                                          -> null
            }


        constructor(activity: Activity) {
            mActivity = activity
        }

        constructor(fragment: Fragment) {
            mFragment = fragment
        }

        /**
         * This is an identity comparison, so an equal but different host object does not match.
         */
        fun wraps(host: Any): Boolean = mFragment === host || mActivity === host

        fun shouldShowRequestPermissionRationale(permission: String): Boolean {
            return when {
                // When a fragment is wrapped, it takes precedence over an activity, and the same
                // order is used in requestPermissions.
                mFragment != null -> mFragment!!.shouldShowRequestPermissionRationale(permission)
                mActivity != null -> ActivityCompat.shouldShowRequestPermissionRationale(mActivity!!, permission)
                else              -> false
            }
        }

        fun requestPermissions(permissions: Array<String>, requestCode: Int) {
            when {
                mFragment != null -> mFragment!!.requestPermissions(permissions, requestCode)
                mActivity != null -> ActivityCompat.requestPermissions(mActivity!!, permissions, requestCode)
            }
        }

    }
}

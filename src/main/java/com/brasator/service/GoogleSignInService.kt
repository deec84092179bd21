/*
 * Builds a GoogleApiClient for Google Sign-In that asks for the email and a server auth code. The
 * client is auto-managed by the given FragmentActivity, so its connection follows that activity's
 * lifecycle, and connection failures go to the listener. Both signIn overloads launch the sign-in
 * intent with RC_GOOGLE_SIGN_IN, and the host must match that code when handling the result. stop
 * detaches the client from the activity and disconnects it.
 */
package com.brasator.service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.brasator.R

class GoogleSignInService(mContext: Context, mActivity: FragmentActivity, mListener: GoogleApiClient.OnConnectionFailedListener) {

    private var mGoogleApiClient: GoogleApiClient? = null

    companion object {
        /**
         * The request code that the fragment or activity checks in its result handling to
         * recognise the sign-in result.
         */
        const val RC_GOOGLE_SIGN_IN = 9001
    }

    init {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(mContext.getString(R.string.server_client_id))
                .build()

        // The field is still null inside init, so one client is built per service instance.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = GoogleApiClient.Builder(mContext)
                    .enableAutoManage(mActivity, mListener)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build()
        }
    }

    fun signIn(fragment: Fragment) {
        // If the client has not connected yet, the call returns silently without queueing the
        // request or reporting an error.
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
            fragment.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
        }
    }

    fun signIn(activity: Activity) {
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
            activity.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
        }
    }

    fun stop(activity: FragmentActivity) {
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            // Auto-management is released before the disconnect so the activity no longer drives
            // this client's connection.
            mGoogleApiClient!!.stopAutoManage(activity)
            mGoogleApiClient!!.disconnect()
        }
    }

}

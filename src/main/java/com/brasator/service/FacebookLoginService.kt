/*
 * Starts a Facebook login that asks for public profile and email, and on success sends a Graph
 * "me" request for id, names and email. The result is posted on the app's event bus rather than
 * returned. Call registerCallback before login so the SDK routes the login result to that
 * CallbackManager, and forward activity results to it. Cancelled logins are ignored, and
 * authorization errors clear any session still held.
 */
package com.brasator.service

import android.app.Activity
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.brasator.retrofit.otto.BusProvider
import com.brasator.retrofit.otto.events.FacebookGraphRequestEvent
import java.util.Arrays

class FacebookLoginService(private val mActivity: Activity?) {

    fun login() {
        // With a null activity, login does nothing and no callback fires.
        if (mActivity != null) {
            LoginManager.getInstance()
                    .logInWithReadPermissions(mActivity, Arrays.asList("public_profile", "email"))
        }
    }

    fun registerCallback(): CallbackManager {
        val callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val accessToken = loginResult.accessToken
                graphRequest(accessToken)
            }

            override fun onCancel() = Unit
            override fun onError(e: FacebookException) {
                // Logs out only when Facebook rejects authorization while a current token still
                // exists.
                if (e is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
            }
        })
        return callbackManager
    }

    private fun graphRequest(accessToken: AccessToken) {
        // The callback runs after executeAsync completes, so subscribers get the JSON object, the
        // raw response and the token used, all in one event.
        val request = GraphRequest.newMeRequest(accessToken) { obj, response -> BusProvider.getInstance().bus.post(FacebookGraphRequestEvent(obj, response, accessToken)) }
        val parameters = Bundle()
        parameters.putString("fields", "id, first_name, last_name, email")
        request.parameters = parameters
        request.executeAsync()
    }

}

/*
 * Takes the device offline by replacing Robolectric's active network info and broadcasting the
 * connectivity change, then checks what happens to requests made offline. A sign-in posted offline
 * must start nothing and wait behind retry / cancel dialogs. After reconnecting, tapping retry on
 * each dialog lets the sign-in finish, and the splash screen opens the map. A start with a stored
 * user token while offline must offer the same dialog, and cancelling it finishes the splash
 * screen and drops the token.
 */
package com.brasator.view

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.view.activity.SplashActivity
import com.brasator.view.activity.map.MapActivity
import com.brasator.visibleTexts
import com.brasator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** A request posted while offline waits in the retry / cancel dialog. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateBusInterceptorTest {

    /**
     * Connected once for each test, since JUnit makes a new instance for each.
     */
    private val server = TestBackend.connect()
    private val app = RuntimeEnvironment.getApplication()

    /** Sets the network state and broadcasts the change, as the system does. */
    private fun setOnline(online: Boolean) {
        val state = if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (online) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !online))
        // Running the main looper delivers the broadcast to its receivers before the caller goes
        // on.
        shadowOf(app.mainLooper).idle()
    }

    /** The retry / cancel dialogs showing, the latest (the top one) first. */
    private fun noConnectionDialogs(): List<MaterialDialog> =
            ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().filter { it.isShowing }.reversed()
                    .also { assertTrue(it.isNotEmpty()) }

    @Test
    fun aSignInPostedOfflineIsSentByRetryAfterReconnecting() {
        // With no user token, the splash screen shows its sign-in form instead of signing in.
        ApiToken.userToken = null
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitUntil { splash.visibleTexts().contains("Sign up") }
        // The form's sign-in button opens the login form whose inputs are filled next.
        splash.findViewById<View>(R.id.init_form).findViewById<View>(R.id.signin_button).tap()

        // Going offline only after the form is open means the login tap is the first request that
        // meets the offline state.
        setOnline(false)
        splash.findViewById<EditText>(R.id.login_email_input).setText("anna.parker@example.com")
        splash.findViewById<EditText>(R.id.login_password_input).setText("Parker2024")
        splash.findViewById<View>(R.id.login_button).tap()
        // Both the sign-in request and the form's progress event wait in a dialog of their own.
        val dialogs = noConnectionDialogs()
        // Runs whatever is queued, so the check below shows that nothing started an activity while
        // the dialogs wait.
        shadowOf(app.mainLooper).idle()
        assertNull(shadowOf(splash).peekNextStartedActivity())

        setOnline(true)
        // Reconnected first, then retry is tapped on every waiting dialog, the top one first.
        dialogs.forEach { it.getActionButton(WhichButton.POSITIVE).tap() }
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MapActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun cancellingTheStartsRequestOfflineClosesTheAppAndForgetsTheTokens() {
        // A stored user token makes the splash screen try to sign in as it starts, and offline
        // that request waits in a dialog.
        ApiToken.userToken = "stale-user-token"
        setOnline(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                Intent(app, SplashActivity::class.java).putExtra("locale_key", "en")).setup().get()
        // The negative button is cancel, which must finish the splash screen and clear the user
        // token.
        noConnectionDialogs().first().getActionButton(WhichButton.NEGATIVE).tap()
        assertTrue(splash.isFinishing)
        assertNull(ApiToken.userToken)
    }
}

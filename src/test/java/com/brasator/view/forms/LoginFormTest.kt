/*
 * Covers e-mail and password sign-in from the app's start. A success stores both tokens and hands
 * over to the map, a server refusal shows one toast, and local field checks run before anything is
 * sent. Two helpers are shared: one launches the splash screen and switches to the sign-in form,
 * and an extension fills both fields and presses the button. Each test starts with no tokens, so
 * the splash screen stays on its forms.
 */
package com.brasator.view.forms

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.view.activity.SplashActivity
import com.brasator.view.activity.map.MapActivity
import com.brasator.visibleTexts
import com.brasator.waitUntil
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signing in with e-mail and password from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LoginFormTest {

    private val server = TestBackend.connect()

    @Before
    fun signedOut() {
        // Without this, a token from an earlier test would let the splash screen sign in by itself
        // and skip the forms.
        ApiToken.userToken = null
        ApiToken.accessToken = null
    }

    /** Starts the app and opens the sign-in form from the first form's "Sign in" button. */
    private fun openLoginForm(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitUntil { splash.visibleTexts().contains("Sign up") }
        splash.findViewById<View>(R.id.init_form).findViewById<View>(R.id.signin_button).tap()
        return splash
    }

    private fun Activity.signIn(email: String, password: String) {
        findViewById<EditText>(R.id.login_email_input).setText(email)
        findViewById<EditText>(R.id.login_password_input).setText(password)
        findViewById<View>(R.id.login_button).tap()
    }

    @Test
    fun signingInStoresTheTokensAndOpensTheMap() {
        val splash = openLoginForm()
        // PROD, the code's own default environment, adds no suffix to the button.
        assertEquals("Sign in", splash.findViewById<TextView>(R.id.login_button).text.toString())
        splash.signIn("anna.parker@example.com", "Parker2024")
        // The map is only requested, not started, so the test reads the next started intent.
        // Peeking leaves that intent in place for the next line to take.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MapActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // Both tokens being set shows that the login answer's headers were kept, as the HTTP
        // sign-in helper also stores them.
        assertNotNull(ApiToken.accessToken)
        assertNotNull(ApiToken.userToken)
    }

    @Test
    fun aWrongPasswordShowsLoginFailed() {
        val splash = openLoginForm()
        splash.signIn("anna.parker@example.com", "Wrong2024x")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Login failed" }
        // The server's refusal reaches the form once.
        assertEquals(1, ShadowToast.shownToastCount())
        // No activity is requested after a refusal, so the user stays on the form.
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun anEmptyOrMalformedFieldShowsItsError() {
        val splash = openLoginForm()
        // A truncated address and an empty password both fail locally, so both layouts show errors
        // without waiting for the server.
        splash.signIn("anna.parker@", "")
        val email = splash.findViewById<TextInputLayout>(R.id.login_email_layout)
        val password = splash.findViewById<TextInputLayout>(R.id.login_password_layout)
        assertNotNull(email.error)
        assertNotNull(password.error)
        // Correcting only the address clears its error. The five-character password still fails,
        // so the password check covers more than emptiness.
        splash.signIn("anna.parker@example.com", "short")
        assertNull(email.error)
        assertNotNull(password.error)
    }
}

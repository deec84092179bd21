/*
 * Drives the password-reset request from the start screen against the test backend. Each test
 * starts signed out and uses one helper that walks from the first form to the reset form, types an
 * address and submits it. The tests then check either that the flipper returns to the login form
 * and the server holds a reset token, or that a toast appears and the reset form stays. The helper
 * asserts that the reset form is showing before it types, so broken navigation fails there and not
 * in a later wait.
 */
package com.brasator.view.forms

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ViewFlipper
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.view.activity.SplashActivity
import com.brasator.visibleTexts
import com.brasator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Asking for a password reset e-mail from the sign-in form. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFormTest {

    /**
     * The first test reads the reset token from this same backend, so it checks the server's state
     * and not only the screen.
     */
    private val server = TestBackend.connect()

    @Before
    fun signedOut() {
        // The splash screen signs in with a stored token, as the map helper relies on, so both
        // tokens are cleared to make it stop on the forms.
        ApiToken.userToken = null
        ApiToken.accessToken = null
    }

    private fun requestReset(email: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Waiting for the visible "Sign up" text makes sure the first form is on screen before its
        // button is tapped.
        waitUntil { splash.visibleTexts().contains("Sign up") }
        splash.findViewById<View>(R.id.init_form).findViewById<View>(R.id.signin_button).tap()
        splash.findViewById<View>(R.id.forgot_password_button).tap()
        val flipper = splash.findViewById<ViewFlipper>(R.id.form_flipper)
        assertEquals(R.id.forgot_password_form, flipper.currentView.id)
        splash.findViewById<EditText>(R.id.forgot_password_email_input).setText(email)
        splash.findViewById<View>(R.id.forgot_password_submit_button).tap()
        return splash
    }

    @Test
    fun aKnownEmailGetsItsLinkAndReturnsToTheLoginForm() {
        val splash = requestReset("gina.new@example.com")
        val flipper = splash.findViewById<ViewFlipper>(R.id.form_flipper)
        // A known address sends the flipper back to the login form, and the token lookup then
        // shows that the request reached the server.
        waitUntil { flipper.currentView.id == R.id.login_form }
        assertNotNull(server.resetTokenFor("gina.new@example.com"))
    }

    @Test
    fun anUnknownEmailShowsNotRegistered() {
        val splash = requestReset("nobody@example.com")
        // An unknown address leaves the reset form showing, so the address can be corrected there.
        waitUntil { ShadowToast.getTextOfLatestToast() == "This e-mail is not registered" }
        assertEquals(R.id.forgot_password_form, splash.findViewById<ViewFlipper>(R.id.form_flipper).currentView.id)
    }
}

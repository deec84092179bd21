/*
 * Exercises sign-up from the start screen. A helper fills every field of the registration form,
 * ticks the terms box and presses the button, and reports whether ticking the box is what made the
 * button clickable. A new address should lead to the map, and the test proves the account exists
 * by signing in with the same password over plain HTTP. An address the backend already knows must
 * instead show the server's message and leave no access token.
 */
package com.brasator.view.forms

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.view.activity.SplashActivity
import com.brasator.view.activity.map.MapActivity
import com.brasator.visibleTexts
import com.brasator.waitUntil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signing up, checked first by the server, then signed in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationFormTest {

    private val server = TestBackend.connect()

    @Before
    fun signedOut() {
        // Cleared so the splash screen shows its forms instead of signing in with a leftover
        // token.
        ApiToken.userToken = null
        ApiToken.accessToken = null
    }

    private fun openRegistrationForm(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitUntil { splash.visibleTexts().contains("Sign up") }
        // The sign-up button is looked up inside init_form because the registration form has a
        // button with the same id.
        splash.findViewById<View>(R.id.init_form).findViewById<View>(R.id.signup_button).tap()
        return splash
    }

    /** Fills the form, ticks the terms box and presses sign-up; returns whether the button took the click. */
    private fun Activity.signUp(email: String): Boolean {
        val form = findViewById<View>(R.id.registration_form)
        form.findViewById<EditText>(R.id.register_first_name_input).setText("Nora")
        form.findViewById<EditText>(R.id.register_last_name_input).setText("Newman")
        form.findViewById<EditText>(R.id.register_email_input).setText(email)
        form.findViewById<EditText>(R.id.register_password_input).setText("Secret2024")
        val signUp = form.findViewById<View>(R.id.signup_button)
        // Reading clickability before the box is ticked makes the return value true only if the
        // button was not clickable before and is afterwards.
        val enabledBefore = signUp.isClickable
        form.findViewById<CheckBox>(R.id.checkbox_agree_tnc).isChecked = true
        signUp.tap()
        return !enabledBefore && signUp.isClickable
    }

    @Test
    fun signingUpRegistersSignsInAndOpensTheMap() {
        val splash = openRegistrationForm()
        // This fails if the button was already clickable before the terms were accepted, or stays
        // unclickable after.
        assertTrue(splash.signUp("nora.newman@example.com"))
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MapActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // The new account signs in with its password.
        val body = RequestBody.create(MediaType.parse("application/json"),
                """{"username":"nora.newman@example.com","password":"Secret2024"}""")
        // A direct sign-in outside the app with the form's password must answer 200, which shows
        // the server stored the account and its password.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "auth/login/mobile").post(body).build())
                .execute().use { assertEquals(200, it.code()) }
    }

    @Test
    fun anExistingEmailShowsTheServersMessage() {
        val splash = openRegistrationForm()
        // The helper's result is ignored here; only the server's refusal matters.
        splash.signUp("anna.parker@example.com")
        waitUntil { ShadowToast.getTextOfLatestToast() == "This e-mail is already registered" }
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // With no access token, the app did not sign in after the refused registration.
        assertNull(ApiToken.accessToken)
    }
}

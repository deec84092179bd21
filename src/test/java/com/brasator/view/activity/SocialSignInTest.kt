/*
 * Drives the splash screen's Facebook and Google buttons end to end under Robolectric. Each test
 * first primes the fake sign-in screen with an account. signInWith then taps the button, builds
 * the sign-in screen from the intent the splash started, and feeds that screen's result back to
 * the splash. It finishes by waiting until the map is started and an access token is stored. The
 * @Before hook clears both tokens so every test starts signed out, and the Google test also opens
 * the map to check the name the server assigned.
 */
package com.brasator.view.activity

import android.app.Activity
import android.view.View
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.custom.PTNavigationView
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.view.activity.map.MapActivity
import com.brasator.visibleTexts
import com.brasator.waitUntil
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.GoogleSignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signing in through the Facebook and Google sign-in screens. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    /**
     * Created anew for each test, since JUnit builds a fresh instance of the class for every test
     * method.
     */
    private val server = TestBackend.connect()

    @Before
    fun signedOut() {
        // Both tokens are static state shared across tests; clearing them keeps a token left by an
        // earlier test from sending the splash straight on instead of showing the sign-in form.
        ApiToken.userToken = null
        ApiToken.accessToken = null
    }

    /** Presses the button, lets the sign-in screen that the app starts answer, and hands its result back. */
    private fun signInWith(button: Int, screen: Class<out Activity>) {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The social buttons sit on the sign-in form, which appears only after the splash finishes
        // its startup work, so tapping earlier could miss the button.
        waitUntil { splash.visibleTexts().contains("Sign up") }
        splash.findViewById<View>(button).tap()

        // nextStartedActivityForResult consumes the recorded start, and its intent is reused below
        // both to build the sign-in screen and to route the result back.
        val started = shadowOf(splash).nextStartedActivityForResult
        assertEquals(screen.name, started.intent.component?.className)
        // Only create() runs, and the shadow's result code and intent are read right after, so the
        // sign-in screen must have set its result by then.
        val signIn = Robolectric.buildActivity(screen, started.intent).create().get()
        // Delivers the result to the splash as the system would on return.
        shadowOf(splash).receiveResult(started.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)

        // Waiting for the map to start, not just for a token, makes sure the whole round trip with
        // the server has finished.
        waitUntil { shadowOf(splash).nextStartedActivity?.component?.className == MapActivity::class.java.name }
        assertNotNull(ApiToken.accessToken)
    }

    @Test
    fun facebookSignsInAndOpensTheMap() {
        FacebookActivity.setAccount("100000000000007", "anna.parker@example.com", "Anna", "Parker")
        signInWith(R.id.login_facebook_button, FacebookActivity::class.java)
    }

    @Test
    fun googleSignsInAndOpensTheMap() {
        GoogleSignInActivity.setAccount("110000000000000000007", "georgi.ivanov@example.com")
        signInWith(R.id.login_google_button, GoogleSignInActivity::class.java)
        // A new user, whom the server names: the map shows the name in its drawer (and the initials, which need a last name).
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        // Polls until the drawer's username view shows the full name; a missing usernameTextView
        // compares as null and keeps the wait going.
        waitUntil { map.findViewById<PTNavigationView>(R.id.drawer_navigation_view).usernameTextView?.text == "Georgi Ivanov" }
    }
}

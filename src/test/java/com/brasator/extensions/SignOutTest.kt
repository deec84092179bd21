/*
 * Drives two ways out of a session and checks that both end in the same reset: the next started
 * activity is the splash screen with the task cleared, and both stored tokens are null. The first
 * test signs in over plain HTTP against the test backend, keeps the refresh token from the
 * response header, starts the app and taps the profile's toolbar button. The second starts as a
 * guest with no tokens, taps pay on the map and accepts the sign-in prompt. startApp must run
 * before either screen is built, because it waits until the splash screen has finished its start.
 */
package com.brasator.extensions

import android.app.Activity
import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.view.activity.ProfileTabActivity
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Signing out, and the sign-in prompt that a guest gets. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    /**
     * JUnit makes a new instance for each test, so every test connects to the backend before its
     * body runs.
     */
    private val server = TestBackend.connect()

    private fun Activity.returnedToTheStart() {
        val next = shadowOf(this).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        // The flag is tested by masking, so other flags set alongside it don't matter.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(ApiToken.accessToken)
        assertNull(ApiToken.userToken)
    }

    /** Starts the app, which loads its translations and, with a stored user token, signs in. */
    private fun startApp() {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // A guest's start ends on the splash form showing "Sign up"; a signed-in start ends when
        // the splash screen starts the map.
        if (ApiToken.userToken == null) waitUntil { splash.visibleTexts().contains("Sign up") }
        else waitUntil { shadowOf(splash).nextStartedActivity?.component?.className == MapActivity::class.java.name }
    }

    @Test
    fun signingOutFromTheProfileClearsTheTokens() {
        val body = RequestBody.create(MediaType.parse("application/json"),
                """{"username":"anna.parker@example.com","password":"Parker2024"}""")
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "auth/login/mobile").post(body).build())
                .execute().use { ApiToken.userToken = it.header("Refresh-Token") }
        startApp()
        val profile = Robolectric.buildActivity(ProfileTabActivity::class.java).setup().get()
        // Waiting for the "Sign out" text makes sure the profile has loaded before its button is
        // tapped.
        waitUntil { profile.visibleTexts().contains("Sign out") }
        profile.findViewById<View>(R.id.toolbar_right_text_button).tap()
        profile.returnedToTheStart()
    }

    @Test
    fun aGuestsRestrictedActionPromptsSignInWhichSignsOut() {
        // Both tokens are cleared so that startApp takes the guest path and the map sees a guest.
        ApiToken.accessToken = null
        ApiToken.userToken = null
        startApp()
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        map.findViewById<View>(R.id.pay_button).tap()
        // Takes the last dialog Robolectric recorded; the cast fails if a dialog of another kind
        // opened last.
        val prompt = ShadowDialog.getLatestDialog() as MaterialDialog
        waitUntil { prompt.isShowing }
        // The positive button is the prompt's sign-in choice, which must end the session like a
        // sign-out.
        prompt.getActionButton(WhichButton.POSITIVE).tap()
        map.returnedToTheStart()
    }
}

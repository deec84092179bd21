/*
 * Tests the splash screen's startup paths against the test backend. Signed out, it shows the
 * sign-in form with server-sent translations. A repeated request carrying the stored ETag is
 * answered 304 and keeps the cached strings. A system message shows a dialog first, and a stored
 * user token signs in and opens the map. launch builds the splash from the launcher intent or a
 * given one, while storeUserToken signs in over plain HTTP so that a user token exists before
 * launch. Tests that set a system message clear it in finally so the next test doesn't see it.
 */
package com.brasator.view.activity

import android.app.Activity
import android.content.Intent
import android.widget.ViewFlipper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.api.events.ApiResponseNotModifiedEvent
import com.brasator.api.request.login.AutoLoginRequest
import com.brasator.retrofit.otto.BusProvider
import com.brasator.tap
import com.brasator.texts
import com.brasator.util.ApiToken
import com.brasator.util.Translator
import com.brasator.view.activity.map.MapActivity
import com.brasator.visibleTexts
import com.brasator.waitUntil
import com.squareup.otto.Subscribe
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val server = TestBackend.connect()

    @Before
    fun signedOut() {
        // Reset before each test so that only storeUserToken decides whether the splash finds a
        // stored session.
        ApiToken.userToken = null
        ApiToken.accessToken = null
    }

    private fun launch(intent: Intent? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Without an explicit intent, the launcher intent reported by the package manager is used,
        // matching a start from the home screen; the !! fails at once if none is declared.
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    /**
     * Both labels must appear among the visible texts together for the form to count as shown.
     */
    private fun Activity.showsSignInForm() = visibleTexts().containsAll(listOf("Sign in", "Sign up"))

    @Test
    fun withoutATokenTheSignInFormShowsTheServersTranslations() {
        val splash = launch()
        waitUntil { splash.showsSignInForm() }
        // The form flipper must still display its first child once loading is done.
        assertEquals(0, splash.findViewById<ViewFlipper>(R.id.form_flipper).displayedChild)
        // A non-null ETag shows the translations came from the server, and the next test depends
        // on such an ETag being stored.
        assertNotNull(Translator.instance.translationsEtag)
        // Without a token, no activity is started: the splash stays on its form.
        assertTrue(shadowOf(splash).nextStartedActivity == null)
    }

    @Test
    fun aMatchingETagKeepsTheCachedTranslations() {
        // This first launch fetches the translations and stores their ETag in Translator's shared
        // instance.
        waitUntil { launch().showsSignInForm() }
        // An anonymous object with a @Subscribe method is enough for Otto to deliver the event by
        // its parameter type.
        val notModified = object {
            var answered = false
            @Subscribe fun on(event: ApiResponseNotModifiedEvent) { answered = true }
        }
        BusProvider.getInstance().bus.register(notModified)
        // A chosen locale asks again, with the stored ETag: the server answers 304, and the form shows the stored
        // strings (the app's resources have none of them).
        val again = launch(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("locale_key", "en"))
        // Both must hold: the 304 arrived, and the form still shows its labels, which can only
        // come from the cache.
        waitUntil { notModified.answered && again.showsSignInForm() }
    }

    @Test
    fun theServersSystemMessageShowsItsDialog() {
        // Set on the server before launch so that the splash's first request receives it.
        server.setSystemMessage("MAINTENANCE", "Back at noon")
        try {
            val splash = launch()
            // Polls for the latest dialog that is showing and whose view tree holds the message; a
            // null anywhere in the chain leaves the expression null, which is not equal to true.
            waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.texts()?.contains("Back at noon") == true }
            // Maintenance: the dialog can't be cancelled, and its OK leaves for the home screen.
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            assertFalse(shadowOf(dialog).isCancelable)
            dialog.getActionButton(WhichButton.POSITIVE).tap()
            // The OK button starts an intent with the home category, leaving the app.
            assertTrue(shadowOf(splash).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        } finally {
            // Cleared even when an assertion above fails.
            server.setSystemMessage(null, null)
        }
    }

    /** Signs in as Anna outside the app and stores her user token, as an earlier session would have. */
    private fun storeUserToken() {
        // Builds the same JSON login body the app posts, using OkHttp 3's create(MediaType,
        // String) overload.
        val body = RequestBody.create(MediaType.parse("application/json"),
                """{"username":"anna.parker@example.com","password":"Parker2024"}""")
        // The Refresh-Token response header becomes the stored user token; use closes the response
        // afterwards.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "auth/login/mobile").post(body).build())
                .execute().use { ApiToken.userToken = it.header("Refresh-Token") }
    }

    @Test
    fun aCancelledSystemMessageSignsInOnce() {
        storeUserToken()
        // Unlike the maintenance dialog, this one can be cancelled, and the test checks that
        // sign-in still happens exactly once afterwards.
        server.setSystemMessage("SYSTEM", "New tariffs from May")
        try {
            // Counts AutoLoginRequest posts on the bus; Otto delivers only to registered
            // subscribers, hence the register call below.
            val logins = object {
                var posted = 0
                @Subscribe fun on(request: AutoLoginRequest) { posted++ }
            }
            BusProvider.getInstance().bus.register(logins)
            launch()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // Back cancels the dialog, and cancelling also dismisses it.
            ShadowDialog.getLatestDialog().cancel()
            // Waiting for the first post and then asserting exactly one catches a second login
            // fired by both the cancel and the dismiss it causes.
            waitUntil { logins.posted > 0 }
            assertEquals(1, logins.posted)
        } finally {
            server.setSystemMessage(null, null)
        }
    }

    @Test
    fun aStoredUserTokenSignsInAndOpensTheMap() {
        storeUserToken()
        val splash = launch()
        // peek leaves the start recorded, so the next line can still consume it with
        // nextStartedActivity.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MapActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}

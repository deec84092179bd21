/*
 * Asks the test backend for a password reset, builds the e-mailed link from the reset token the
 * backend kept, and resolves it as a browsable VIEW intent through the package manager. That way
 * the manifest's intent filter is checked, and not only the activity class. The screen is then
 * built from that intent, and the tests type two passwords. Matching ones must bring the user back
 * to the splash screen and let the new password sign in; mismatched ones must show an error and
 * start nothing.
 */
package com.brasator.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.visibleTexts
import com.brasator.waitUntil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The link in the password e-mail opens the change-password screen. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    private val server = TestBackend.connect()

    /**
     * Returns only the status code; use closes the response.
     */
    private fun post(path: String, json: String): Int =
            OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build())
                    .execute().use { it.code() }

    /** Opens the e-mailed link the way the system does: through the app's VIEW filter. */
    private fun openLink(email: String): Activity {
        // Both tokens are cleared so that the splash screen stays on its form, as for a guest.
        ApiToken.userToken = null
        ApiToken.accessToken = null
        val app = RuntimeEnvironment.getApplication()
        // The app has run before, so its translations are there.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitUntil { splash.visibleTexts().contains("Sign up") }
        // The request must succeed so that the backend holds a reset token for this address.
        assertEquals(200, post("auth/password/forgot", """{"email":"$email"}"""))
        val link = Uri.parse("https://mobility-portal.example/password/change?token=" +
                server.resetTokenFor(email) + "&email=" + email)
        // setPackage limits resolution to this app, and CATEGORY_BROWSABLE means the filter must
        // accept links opened from a browser.
        val intent = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // !! fails the test if no activity of the app accepts the link.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(ChangePasswordActivity::class.java.name, target.name)
        return Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
    }

    private fun Activity.typePasswords(password: String, confirmation: String) {
        findViewById<EditText>(R.id.view_new_password_et).setText(password)
        findViewById<EditText>(R.id.view_confirm_password_et).setText(confirmation)
        // Both fields are filled before the change button is tapped.
        findViewById<View>(R.id.view_change_password_btn).tap()
    }

    @Test
    fun theNewPasswordSignsInAfterwards() {
        val screen = openLink("gina.new@example.com")
        screen.typePasswords("Renewed2025", "Renewed2025")
        // The change goes to the backend before anything starts, so the test waits for the next
        // activity.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The backend must now accept the new password, with status 200.
        assertEquals(200, post("auth/login/mobile", """{"username":"gina.new@example.com","password":"Renewed2025"}"""))
    }

    @Test
    fun mismatchedPasswordsShowTheError() {
        val screen = openLink("owen.owner@example.com")
        screen.typePasswords("Renewed2025", "Renewed2026")
        waitUntil { screen.visibleTexts().contains("Passwords do not match") }
        // No started activity means the change screen stayed open.
        assertNull(shadowOf(screen).peekNextStartedActivity())
    }
}

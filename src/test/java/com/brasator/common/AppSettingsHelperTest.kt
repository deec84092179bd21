/*
 * Checks that an environment named in the dev-tools settings provider shows its name on the
 * sign-in button. The test registers SettingsProvider, inserts a non-default "QA" environment that
 * points at the test backend, and starts the splash with no user token. Once the sign-up form
 * shows, it taps sign-in and compares the login button's text.
 */
package com.brasator.common

import android.content.ContentValues
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.ptlabsdevtools.provider.SettingsProvider
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.view.activity.SplashActivity
import com.brasator.visibleTexts
import com.brasator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The environment chosen in the dev-tools app shows on the sign-in button. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsHelperTest {

    /**
     * Connecting in the field initializer sets baseUrl and the VM name before any activity starts.
     */
    private val server = TestBackend.connect()

    @Test
    fun aNonDefaultEnvironmentNamesItselfOnTheSignInButton() {
        // With no stored user token the splash stays on its sign-in form instead of signing in.
        ApiToken.userToken = null
        val app = RuntimeEnvironment.getApplication()
        // The provider is created under PROVIDER_NAME so that the insert below reaches it through
        // the content resolver.
        Robolectric.buildContentProvider(SettingsProvider::class.java).create(SettingsProviderConstants.PROVIDER_NAME)
        app.contentResolver.insert(Uri.withAppendedPath(SettingsProviderConstants.CONTENT_URI, app.packageName),
                ContentValues().apply {
                    put(SettingsProviderConstants.COL_NAME, "QA")
                    put(SettingsProviderConstants.COL_SERVER_URL, server.baseUrl)
                    // Zero marks the environment as not the default, the case in which its name is
                    // expected on the button.
                    put(SettingsProviderConstants.COL_IS_DEFAULT, 0)
                })

        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitUntil { splash.visibleTexts().contains("Sign up") }
        splash.findViewById<View>(R.id.init_form).findViewById<View>(R.id.signin_button).tap()
        assertEquals("Sign in(QA)", splash.findViewById<TextView>(R.id.login_button).text.toString())
    }
}

/*
 * Checks the settings screen against the test backend, after startSignedIn from this package has
 * put a signed-in user in place. openSettings builds a fresh SettingsActivity on each call, and
 * serverSettings reads account/settings straight from the server with the current access token. A
 * test can therefore compare what the switches show, what a tap sends, and what a second screen
 * reads back. The language test also follows the relaunch: it collects the activities the settings
 * screen started, builds SplashActivity from that intent, and checks the translations then loaded.
 */
package com.brasator.view.fragment

import android.content.Intent
import android.widget.CompoundButton
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.util.Translator
import com.brasator.view.activity.SettingsActivity
import com.brasator.view.activity.SplashActivity
import com.brasator.waitUntil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsViewTest {

    private val server = TestBackend.connect()

    private fun openSettings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun SettingsActivity.switch(id: Int) = findViewById<CompoundButton>(id)

    /**
     * Throws if no access token is stored, so it only works after a sign-in; the whole response
     * body is returned as text for substring checks.
     */
    private fun serverSettings() = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "account/settings")
            .header("Authorization", ApiToken.accessToken!!).build()).execute().use { it.body()!!.string() }

    @Test
    fun theSwitchesShowTheServersSettingsAndSaveChanges() {
        startSignedIn(server, "owen.owner@example.com", "Owner2024")
        val settings = openSettings()
        // Owen's stored settings: push and email on, SMS and phone calls off.
        waitUntil { settings.switch(R.id.email_switch).isChecked }
        assertTrue(settings.switch(R.id.push_notifications_switch).isChecked)
        assertTrue(!settings.switch(R.id.text_messages_switch).isChecked && !settings.switch(R.id.phone_calls_switch).isChecked)

        settings.switch(R.id.text_messages_switch).tap()
        waitUntil { serverSettings().contains("\"sms\":true") }

        // A second, new screen shows that the change was read back from the server rather than
        // kept only in the first screen's switch.
        val again = openSettings()
        waitUntil { again.switch(R.id.text_messages_switch).isChecked }
        assertTrue(again.switch(R.id.email_switch).isChecked && !again.switch(R.id.phone_calls_switch).isChecked)
    }

    @Test
    fun choosingAnotherLanguageSavesItAndRelaunchesTheAppInIt() {
        startSignedIn(server, "anna.parker@example.com", "Parker2024")
        val settings = openSettings()
        val language = settings.findViewById<TextView>(R.id.language_selection)
        waitUntil { language.text.toString() == "English" }

        language.tap()
        val choice = ShadowDialog.getLatestDialog() as MaterialDialog
        // Index 1 is the second language in the list; the server stores it as languageId 2, as the
        // check below expects.
        choice.checkItem(1)
        choice.getActionButton(WhichButton.POSITIVE).tap()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        confirm.getActionButton(WhichButton.POSITIVE).tap()

        waitUntil { serverSettings().contains("\"languageId\":2") }
        assertEquals("de", Translator.instance.languageCode)
        // The app is launched once, and in the new language.
        val relaunch = generateSequence { shadowOf(settings).nextStartedActivity }.single { it.component?.className == SplashActivity::class.java.name }
        assertEquals("de", relaunch.getStringExtra("locale_key"))
        assertTrue(settings.isFinishing)

        // The splash screen gets a copy of the relaunch intent, so it sees the same locale_key
        // extra.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(relaunch)).setup().get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals("Verlauf", Translator.instance.getString("str_nav_history"))
    }
}

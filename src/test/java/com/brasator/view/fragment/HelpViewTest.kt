/*
 * Tests the help form of a signed-in user. A filled form is sent to the backend and then cleared,
 * while empty fields raise their errors and send nothing. The backend's record of the user's
 * tickets is read directly to check what arrived. The help page button must hand a browser intent
 * to the system.
 */
package com.brasator.view.fragment

import android.content.Intent
import android.widget.EditText
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.view.activity.HelpActivity
import com.brasator.visibleTexts
import com.brasator.waitUntil
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpViewTest {

    private val server = TestBackend.connect()
    /**
     * The same address signs in and keys the ticket lookups, so the tickets checked are the ones
     * this user sent.
     */
    private val anna = "anna.parker@example.com"

    private fun openHelp(): HelpActivity {
        startSignedIn(server, anna, "Parker2024")
        return Robolectric.buildActivity(HelpActivity::class.java).setup().get()
    }

    @Test
    fun aSentMessageReachesTheServerAndTheFormClears() {
        val help = openHelp()
        help.findViewById<EditText>(R.id.subject_editText).setText("Barrier")
        help.findViewById<EditText>(R.id.message_editText).setText("The barrier at Central Garage did not open.")
        help.findViewById<android.view.View>(R.id.send_button).tap()

        waitUntil { "Your message has been sent" in help.visibleTexts() }
        assertEquals("", help.findViewById<EditText>(R.id.subject_editText).text.toString())
        assertEquals("", help.findViewById<EditText>(R.id.message_editText).text.toString())
        // The last ticket is compared, not the only one, since the user may already hold tickets.
        assertEquals("Barrier" to "The barrier at Central Garage did not open.", server.helpTicketsOf(anna).last())
    }

    @Test
    fun emptyFieldsShowTheirErrorsAndTheHelpPageOpensInTheBrowser() {
        val help = openHelp()
        // Counted before the tap, so the check below shows the empty form sent nothing, whatever
        // tickets exist already.
        val sent = server.helpTicketsOf(anna).size
        help.findViewById<android.view.View>(R.id.send_button).tap()
        // Both layouts show the error together, so validation checks every field instead of
        // stopping at the first.
        assertEquals("Required", help.findViewById<TextInputLayout>(R.id.subject_layout).error?.toString())
        assertEquals("Required", help.findViewById<TextInputLayout>(R.id.message_layout).error?.toString())
        assertEquals(sent, server.helpTicketsOf(anna).size)

        help.findViewById<android.view.View>(R.id.help_information_button).tap()
        val browser = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://helpdesk.example/customer/en/portal/topics/1112531-parking-owners/articles?b_id=16653", browser.dataString)
    }
}

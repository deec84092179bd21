/*
 * Checks the owner's list of parking spaces and its publish switches against the test backend.
 * openSpaces waits for a known title. switchOf finds a row by its exact title text and climbs to
 * the ancestor that holds owner_published_switch. serverSpaces reads the server's list with the
 * current access token. The tests check which switches are enabled, that a tap changes isPublished
 * on the server, and that server-side changes made after the list was read bring back error
 * messages.
 */
package com.brasator.view.fragment.owner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.view.activity.map.openFromOwnerDrawer
import com.brasator.visibleTexts
import com.brasator.waitUntil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class OwnerSpacesViewTest {

    private val server = TestBackend.connect()

    private fun openSpaces(): Activity = openFromOwnerDrawer(R.id.drawer_spaces).also { spaces ->
        waitUntil { spaces.visibleTexts().contains("Covered space Iztok") }
    }

    /** The switch of the row that shows [title]. */
    private fun Activity.switchOf(title: String): Switch {
        // The !! fails when no text view has exactly this title, and climbing the parents ends in
        // an exception if no ancestor holds a switch.
        var row: View = visibleTextView(window.decorView, title)!!
        while (row.findViewById<Switch>(R.id.owner_published_switch) == null) row = row.parent as View
        return row.findViewById(R.id.owner_published_switch)
    }

    /**
     * Searches depth first in child order and returns the first TextView whose whole text equals
     * the given text, or null when none does.
     */
    private fun visibleTextView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { visibleTextView(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Throws if no access token is stored; the body is returned whole so a test can look for one
     * space's fields as a single substring.
     */
    private fun serverSpaces(): String = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "exchange/parking/spaces")
            .header("Authorization", com.brasator.util.ApiToken.accessToken!!).build()).execute().use { it.body()!!.string() }

    @Test
    fun theListShowsEachSpaceAndTheSwitchPublishesOnTheServer() {
        val spaces = openSpaces()
        assertTrue(spaces.visibleTexts().containsAll(listOf("Garage space Lozenets", "Yard space Mladost", "Approved", "Pending information")))
        val covered = spaces.switchOf("Covered space Iztok")
        assertTrue(covered.isChecked)
        covered.tap()
        // After the tap, space 4 must still be approved on both statuses, with isPublished turned
        // to false.
        waitUntil { serverSpaces().contains(""""id":4,"title":"Covered space Iztok","status":"APPROVED","status_2":"APPROVED","isPublished":false""") }
    }

    @Test
    fun aSpaceNotApprovedCannotBeSwitched() {
        val spaces = openSpaces()
        assertFalse(spaces.switchOf("Yard space Mladost").isEnabled)
        assertTrue(spaces.switchOf("Garage space Lozenets").isEnabled)
    }

    @Test
    fun thePreconditionCodesShowTheirMessages() {
        val spaces = openSpaces()
        // Since the list was read, one space went back to review and another lost its approval.
        server.setSpaceState(1, "PENDING", false)
        server.setSpaceState(2, "APPROVED", false)
        spaces.switchOf("Private space Oborishte").tap()
        waitUntil { spaces.visibleTexts().contains("Incorrect status received") }
        spaces.switchOf("Garage space Lozenets").tap()
        waitUntil { spaces.visibleTexts().contains("Form invalid") }
    }
}

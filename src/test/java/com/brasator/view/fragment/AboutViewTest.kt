/*
 * Checks the About screen for a signed-in user. It covers the link list built from the server's
 * answer, a link that hands a browser intent to the system, and the version label. That label
 * shows the app's version and, on repeated taps, the server's version in a toast. Each test signs
 * in with the shared helper before building the activity, because the links and the server version
 * come from the backend.
 */
package com.brasator.view.fragment

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.view.activity.AboutActivity
import com.brasator.visibleTexts
import com.brasator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutViewTest {

    private val server = TestBackend.connect()

    private fun openAbout(): AboutActivity {
        startSignedIn(server, "anna.parker@example.com", "Parker2024")
        return Robolectric.buildActivity(AboutActivity::class.java).setup().get()
    }

    @Test
    fun theServersLinksShowAndOpenTheirUrls() {
        val about = openAbout()
        val list = about.findViewById<RecyclerView>(R.id.view_recycler_padding_rec)
        // Four rows are expected, one for each link named below; waiting on the count avoids
        // reading the list before the answer is bound.
        waitUntil { list.adapter?.itemCount == 4 }
        // Child views exist only for rows that are laid out, so the list is made tall enough for
        // all four.
        layOutTall(list)
        assertTrue(about.visibleTexts().containsAll(listOf("Terms of service", "Privacy policy", "Terms for parkers", "Help desk")))

        // The link is found by its button text, not by position, so the order the server sends
        // does not matter.
        val privacy = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.single_underline_button) }
                .first { it.text.toString() == "Privacy policy" }
        privacy.tap()
        val browser = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://mobility-portal.example/en/privacy/", browser.dataString)
    }

    @Test
    fun theVersionShowsTheAppsVersionAndOnTheFifthTapTheServers() {
        val about = openAbout()
        val version = about.findViewById<TextView>(R.id.versionInfo)
        assertEquals("Parking 1.6 (286)", version.text.toString())
        repeat(4) { version.performClick() }
        // Four taps are not enough to show any toast.
        assertNull(ShadowToast.getLatestToast())
        // The fifth tap shows the server's version once its answer has arrived, and so on every fifth tap.
        waitUntil { version.performClick(); ShadowToast.getTextOfLatestToast() == "Backend: 3.4.1" }
    }
}

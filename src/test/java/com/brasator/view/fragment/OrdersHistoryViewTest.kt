/*
 * Tests the payment history screen. Opened from the map drawer, it lists a signed-in user's
 * payments with each parking's name and address. A parking removed on the server leaves its row
 * blank and shows an unavailable message, and a user without payments sees an empty-state text. A
 * helper builds the activity, optionally from the drawer's intent, waits for an exact row count
 * and lays the list out tall so every row can be read by index.
 */
package com.brasator.view.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.view.activity.HistoryActivity
import com.brasator.visibleTexts
import com.brasator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrdersHistoryViewTest {

    private val server = TestBackend.connect()

    /**
     * A missing adapter counts as -1, which never equals a row count, so the wait cannot pass
     * before the list is bound.
     */
    private fun openHistory(rows: Int, intent: Intent? = null): Pair<HistoryActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.view_recycler_rec)
        waitUntil { (list.adapter?.itemCount ?: -1) == rows }
        layOutTall(list)
        return activity to list
    }

    /**
     * Reads child views by index, which match adapter positions only while the whole list is laid
     * out from its top.
     */
    private fun RecyclerView.nameAndAddress(row: Int) =
        getChildAt(row).findViewById<TextView>(R.id.parking_name_address).text.toString()

    @Test
    fun theHistoryListsThePaymentsWithTheirParkingsNameAndAddress() {
        startSignedIn(server, "anna.parker@example.com", "Parker2024")
        // The drawer entry's intent is checked and then reused, so the history opens exactly as
        // the drawer asked.
        val fromDrawer = openFromMapDrawer(R.id.drawer_history)
        assertEquals(HistoryActivity::class.java.name, fromDrawer.component?.className)
        val (activity, list) = openHistory(5, fromDrawer)
        // Newest first: parking 106, 103, 101, 103, 101.
        assertTrue(list.nameAndAddress(1).contains("Private space Oborishte") && list.nameAndAddress(1).contains("18 Oborishte St, Sofia"))
        assertTrue(list.nameAndAddress(2).contains("Central Garage") && list.nameAndAddress(2).contains("5 Vasil Levski Blvd, Sofia"))
        assertTrue(activity.visibleTexts().any { it.contains("CB9876XT") })
    }

    @Test
    fun aParkingThatNoLongerExistsShowsUnavailable() {
        startSignedIn(server, "anna.parker@example.com", "Parker2024")
        // Parking 106 belongs to the newest payment, as the order in the first test shows, so row
        // 0 becomes the row without a parking.
        server.removeParking(106)
        val (activity, list) = openHistory(5)
        // The payment row stays, so the count is still 5, but the removed parking's name and
        // address are empty.
        assertEquals("", list.nameAndAddress(0).trim())
        list.getChildAt(0).findViewById<View>(R.id.parking_info_button_clickable_area).tap()
        waitUntil { "Parking unavailable" in activity.visibleTexts() }
    }

    @Test
    fun anEmptyHistoryShowsItsText() {
        startSignedIn(server, "gina.new@example.com", "Welcome2024")
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.view_recycler_tv_empty).visibility == View.VISIBLE }
        assertEquals("No history yet", activity.findViewById<TextView>(R.id.view_recycler_tv_empty).text.toString())
    }
}

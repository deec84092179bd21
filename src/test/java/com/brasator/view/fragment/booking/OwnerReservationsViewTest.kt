/*
 * Checks the owner's reservations screen, opened from the owner drawer, whose ViewPager holds
 * past, in-progress and future tabs. page selects a tab and returns its fragment once that
 * fragment has a view. rowTexts returns every text under that view once the plate CB9876XT
 * appears, taking the plate as the sign that rows have loaded. The second test follows a row's
 * info button to the details fragment.
 */
package com.brasator.view.fragment.booking

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brasator.R
import com.brasator.tap
import com.brasator.view.activity.map.openFromOwnerDrawer
import com.brasator.view.activity.map.textsUnder
import com.brasator.visibleTexts
import com.brasator.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OwnerReservationsViewTest {

    private fun AppCompatActivity.page(tab: Int): Fragment {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = tab
        // instantiateItem is asked again for the fragment at tab, and the wait ends only once it
        // is a Fragment that has already created its view.
        waitUntil { pager.adapter!!.instantiateItem(pager, tab).let { it is Fragment && it.view != null } }
        return pager.adapter!!.instantiateItem(pager, tab) as Fragment
    }

    private fun Fragment.rowTexts(): List<String> {
        waitUntil { requireView().textsUnder().contains("CB9876XT") }
        return requireView().textsUnder()
    }

    @Test
    fun theTabsListTheOwnersPastCurrentAndFutureReservations() {
        val reservations = openFromOwnerDrawer(R.id.drawer_reservations) as AppCompatActivity
        assertTrue(reservations.visibleTexts().containsAll(listOf("Past", "In progress", "Future")))
        // Past: the daily booking; in progress: the hourly session now running; future: the hourly booking.
        assertTrue(reservations.page(0).rowTexts().contains("Daily"))
        assertTrue(reservations.page(1) is CurrentOwnerReservationsView && reservations.page(1).rowTexts().contains("Hourly"))
        assertTrue(reservations.page(2).rowTexts().contains("Hourly"))
    }

    @Test
    fun aRowsInfoOpensItsDetails() {
        val reservations = openFromOwnerDrawer(R.id.drawer_reservations) as AppCompatActivity
        val future = reservations.page(2)
        future.rowTexts()
        // findViewById returns the first info area in the tab's view, so the first row is the one
        // opened.
        future.requireView().findViewById<android.view.View>(R.id.parking_info_button_clickable_area).tap()
        val tag = OffStreetExchangeBookingDetailsView::class.java.name
        waitUntil { reservations.supportFragmentManager.findFragmentByTag(tag)?.view?.textsUnder()?.contains("CB9876XT") == true }
    }
}

/*
 * Opens the owner's subscriptions screen from the owner drawer and checks its three tab titles. It
 * then selects each ViewPager page in turn and waits until that page's fragment shows every
 * expected text of its row.
 */
package com.brasator.view.fragment.booking

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brasator.R
import com.brasator.view.activity.map.openFromOwnerDrawer
import com.brasator.view.activity.map.textsUnder
import com.brasator.visibleTexts
import com.brasator.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OwnerSubscriptionsViewTest {

    @Test
    fun theTabsListTheOwnersPastCurrentAndFutureSubscriptions() {
        val subscriptions = openFromOwnerDrawer(R.id.drawer_owner_subscriptions)
        assertTrue(subscriptions.visibleTexts().containsAll(listOf("Past", "In progress", "Future")))
        val pager = subscriptions.findViewById<ViewPager>(R.id.viewPager)
        // Each tab lists the subscription on its own space, with its plate.
        for ((tab, row) in listOf(0 to listOf("Private space Oborishte", "CA1234AB", "Ended"),
                1 to listOf("Garage space Lozenets", "PA4321BC"), 2 to listOf("Covered space Iztok", "PA4321BC"))) {
            pager.currentItem = tab
            // The fragment's view may not exist yet right after the page change, so a null view
            // counts as not ready instead of failing the test.
            waitUntil { (pager.adapter!!.instantiateItem(pager, tab) as Fragment).view?.textsUnder()?.containsAll(row) == true }
        }
    }
}

/*
 * Opens the parker's subscriptions from the map's drawer after signing in; the past tab is pager
 * page 0 and the active tab page 1. The tab helper switches the page and waits until that list has
 * rows, and activeDetails taps a row's info area and waits until the details show their cancel
 * container. Cancelling an active subscription must return to the reservations view and leave the
 * backend reporting it CANCELLED. Cancelling one that was already cancelled on the server must
 * show an invalid-state message and stay on the details.
 */
package com.brasator.view.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.view.activity.SignedInApp.clickIn
import com.brasator.view.activity.SignedInApp.shown
import com.brasator.view.activity.SignedInApp.text
import com.brasator.view.fragment.base.AbstractRecyclerViewWithEmptySupport
import com.brasator.view.fragment.booking.CurrentParkerSubscriptionsView
import com.brasator.view.fragment.booking.OffStreetExchangeBookingDetailsView
import com.brasator.view.fragment.booking.ParkerReservationsView
import com.brasator.view.fragment.booking.PastParkerSubscriptionsView
import com.brasator.visibleTexts
import com.brasator.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parker's subscriptions, active and past, and cancelling an active one from its details. */
@RunWith(RobolectricTestRunner::class)
class ParkerSubscriptionsActivityTest {

    /**
     * Connected for each test before anything signs in.
     */
    private val server = TestBackend.connect()

    private fun subscriptions(email: String, password: String) =
            SignedInApp.fromDrawer(SignedInApp.start(email, password), R.id.drawer_parker_subscriptions)

    private fun FragmentActivity.tab(type: Class<out AbstractRecyclerViewWithEmptySupport>, page: Int): View {
        findViewById<ViewPager>(R.id.viewPager).currentItem = page
        // Also waits for rows, so callers can count or click them straight away.
        return shown(type)!!.requireView().also { list ->
            waitUntil { list.findViewById<RecyclerView>(R.id.view_recycler_rec).childCount > 0 }
        }
    }

    /**
     * Counts the rows the recycler has laid out as child views.
     */
    private fun View.rows() = findViewById<RecyclerView>(R.id.view_recycler_rec).childCount

    /** Opens the details of the active subscription at [parking] and waits for its cancel button. */
    private fun FragmentActivity.activeDetails(parking: String): View {
        assertTrue(tab(CurrentParkerSubscriptionsView::class.java, 1).clickIn(parking, R.id.parking_info_button_clickable_area))
        // The view may still be null before the fragment has one, so this compares with true;
        // isShown also needs every ancestor visible.
        waitUntil { shown(OffStreetExchangeBookingDetailsView::class.java)?.view?.findViewById<View>(R.id.cancel_button_container)?.isShown == true }
        return shown(OffStreetExchangeBookingDetailsView::class.java)!!.requireView()
    }

    @Test
    fun theDrawersSubscriptionsListThePastAndActiveOnesAndOpenTheirDetails() {
        val screen = subscriptions("anna.parker@example.com", "Parker2024")
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Past", "Active"),
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        assertEquals(2, screen.tab(PastParkerSubscriptionsView::class.java, 0).rows())
        // The past rows show the ended label.
        assertTrue(screen.visibleTexts().contains(text("str_ended")))
        assertTrue(screen.tab(CurrentParkerSubscriptionsView::class.java, 1).clickIn("Central Garage", R.id.parking_info_button_clickable_area))
        waitUntil { screen.visibleTexts().any { it.contains("CB9876XT") } }
        // The details come from the active tab's row.
        assertTrue(screen.shown(OffStreetExchangeBookingDetailsView::class.java) != null)
    }

    @Test
    fun cancellingAnActiveSubscriptionMarksItCancelledAndReturnsToTheBookings() {
        val screen = subscriptions("anna.parker@example.com", "Parker2024")
        val details = screen.activeDetails("Central Garage")
        val cancel = details.findViewById<android.widget.Button>(R.id.view_booking_details_cancel_btn)
        // The label must be the subscription wording for cancelling.
        assertEquals(text("str_cancel_subscription"), cancel.text.toString())
        cancel.tap()

        waitUntil { screen.shown(ParkerReservationsView::class.java) != null }
        // call uses the app's current access token, so it reads the same user's subscriptions, and
        // the check runs on the raw JSON text.
        assertTrue(SignedInApp.call("GET", "pricing/subscriptions/parker").contains("\"subscriptionStatus\":\"CANCELLED\""))
    }

    @Test
    fun aSubscriptionCancelledMeanwhileShowsTheInvalidStateMessage() {
        val screen = subscriptions("gina.new@example.com", "Welcome2024")
        val details = screen.activeDetails("Garage space Lozenets")
        // Cancelled from another device while these details are open.
        assertTrue(SignedInApp.call("PATCH", "pricing/subscriptions/sub-9006", """{"cancelledSubscription":true}""").startsWith("200"))

        details.findViewById<View>(R.id.view_booking_details_cancel_btn).tap()
        waitUntil { screen.visibleTexts().contains(text("str_parking_session_state_invalid")) }
        // After the error, the details stay on screen.
        assertTrue(screen.shown(OffStreetExchangeBookingDetailsView::class.java) != null)
    }
}

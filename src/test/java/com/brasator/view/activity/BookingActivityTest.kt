/*
 * Signs in through SignedInApp, opens the bookings screen either from the map's drawer or by
 * intent, and moves through its view pager of current and previous lists. The details helper taps
 * a row's info area and waits for the details fragment's map to attach and get markers. It returns
 * the fragment and the map, so tests can check what was drawn. Tests then check the intents
 * started from the details, for the parking description and for navigation, and the empty text for
 * a user with no previous bookings. The expected rows, plates, coordinates and ids all follow the
 * backend's data.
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
import com.brasator.view.fragment.booking.AbstractBookingDetailsView
import com.brasator.view.fragment.booking.CurrentBookingsView
import com.brasator.view.fragment.booking.OffStreetExchangeBookingDetailsView
import com.brasator.view.fragment.booking.OnStreetBookingDetailsView
import com.brasator.view.fragment.booking.PreviousBookingsView
import com.brasator.visibleTexts
import com.brasator.waitUntil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The parker's bookings, current and previous, and a booking's details. */
@RunWith(RobolectricTestRunner::class)
class BookingActivityTest {

    /**
     * Connected for each test before anything signs in.
     */
    private val server = TestBackend.connect()

    private fun anna() = SignedInApp.start("anna.parker@example.com", "Parker2024")

    /**
     * Opens the screen by explicit intent, with no trip through the map's drawer.
     */
    private fun bookings() = SignedInApp.open(android.content.Intent(RuntimeEnvironment.getApplication(), BookingActivity::class.java))

    private fun FragmentActivity.tab(type: Class<out AbstractRecyclerViewWithEmptySupport>, page: Int): View {
        // Setting the page makes the pager show that tab's fragment, which shown then finds; !!
        // fails if that fragment isn't visible.
        findViewById<ViewPager>(R.id.viewPager).currentItem = page
        return shown(type)!!.requireView()
    }

    /** Taps the info of the row showing [parking] and waits for the details' map. */
    private fun <T : AbstractBookingDetailsView> FragmentActivity.details(list: View, parking: String, type: Class<T>): Pair<T, GoogleMap> {
        // Rows come from the backend later, so this waits until the list has at least one.
        waitUntil { list.findViewById<RecyclerView>(R.id.view_recycler_rec).childCount > 0 }
        assertTrue(list.clickIn(parking, R.id.parking_info_button_clickable_area))
        // The map fragment is a child of the details fragment, so it exists only once the details
        // fragment has been added.
        waitUntil { shown(type)?.childFragmentManager?.findFragmentById(R.id.booking_map) != null }
        val view = shown(type)!!
        var map: GoogleMap? = null
        (view.childFragmentManager.findFragmentById(R.id.booking_map) as SupportMapFragment).getMapAsync { map = it }
        // Markers mean the details have drawn the booking's location on the map.
        waitUntil { map != null && map!!.markers.isNotEmpty() }
        return view to map!!
    }

    @Test
    fun theDrawersBookingsListTheCurrentOnesAndOpenOneOnTheMap() {
        val screen = SignedInApp.fromDrawer(anna(), R.id.drawer_bookings)
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Current", "Previous"),
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val (details, map) = screen.details(screen.tab(CurrentBookingsView::class.java, 0), "Central Garage",
                OffStreetExchangeBookingDetailsView::class.java)
        assertEquals(1, map.markers.size)
        // Latitudes are compared with a tolerance of 1e-6.
        assertEquals(42.6964, map.markers[0].position.latitude, 1e-6)
        assertTrue(screen.visibleTexts().any { it.contains("CB9876XT") })

        details.requireView().findViewById<View>(R.id.parking_info_button).tap()
        val info = shadowOf(screen).nextStartedActivity
        assertEquals(FullParkingDescriptionActivity::class.java.name, info.component?.className)
        assertEquals("101", info.getStringExtra("parking_id"))
        details.requireView().findViewById<View>(R.id.view_booking_details_fab).tap()
        // The navigation button starts a geo: intent whose position and query both carry the
        // parking's coordinates, the same latitude as the marker above.
        assertEquals("geo:42.6964,23.326?q=42.6964,23.326", shadowOf(screen).nextStartedActivity.data.toString())
    }

    @Test
    fun aPreviousOnStreetBookingShowsItsStreetAsALine() {
        // Called only to sign in; the returned map isn't used.
        anna()
        val screen = bookings()
        val (details, map) = screen.details(screen.tab(PreviousBookingsView::class.java, 1), "Vitosha Blvd",
                OnStreetBookingDetailsView::class.java)
        // An on-street parking is drawn as a polyline of 3 points with one marker; single() fails
        // if there is more than one.
        assertEquals(3, map.polylines.single().points.size)
        assertEquals(42.6932, map.markers.single().position.latitude, 1e-6)

        details.requireView().findViewById<View>(R.id.parking_info_button).tap()
        val info = shadowOf(screen).nextStartedActivity
        assertEquals(FullOnStreetParkingDescriptionActivity::class.java.name, info.component?.className)
        // Each kind of details opens its own description activity and passes the parking id as a
        // string extra.
        assertEquals("105", info.getStringExtra("parking_id"))
    }

    @Test
    fun withoutPreviousBookingsTheTabShowsItsEmptyText() {
        // This user has no previous bookings.
        SignedInApp.start("gina.new@example.com", "Welcome2024")
        val list = bookings().tab(PreviousBookingsView::class.java, 1)
        val empty = list.findViewById<android.widget.TextView>(R.id.view_recycler_tv_empty)
        // The empty text appears once loading ends with no rows, and the recycler is hidden.
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(text("str_no_bookings"), empty.text.toString())
        assertEquals(View.GONE, list.findViewById<View>(R.id.view_recycler_rec).visibility)
    }
}

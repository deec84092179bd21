/*
 * Tests the list of parkings in progress, reached from the map's countdown button. It covers
 * viewing and leaving an exchange parking, and paying an off-street one. Setup signs in, waits
 * until the countdown button is visible with timer text, taps it and waits for two known entries,
 * so each test starts on a filled list. Leaving is checked against the server's list of running
 * sessions, and paying against the confirmation text and the parking card it opens.
 */
package com.brasator.view.fragment

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brasator.Parker
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.openParkingInProgress
import com.brasator.tap
import com.brasator.waitToShow
import com.brasator.view.activity.ParkingCardActivity
import com.brasator.view.activity.ParkingsInProgressActivity
import com.brasator.waitUntil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The parkings in progress (map countdown, list, view, leave) and paying an off-street one from the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a screen tall enough for every row of the list
class ParkingsInProgressViewTest {

    private val server = TestBackend.connect()
    /**
     * Set by the setup method before each test from the activity the map started, hence lateinit.
     */
    private lateinit var list: ParkingsInProgressActivity

    /** The map's countdown button opens the list. */
    @Before
    fun theListFromTheMap() {
        Parker.signIn(server)
        val map = Parker.openMap()
        val button = map.findViewById<View>(R.id.parking_in_progress_button)
        // The timer text is awaited as well as visibility, so the tap happens only once the
        // countdown shows a value.
        waitUntil { button.visibility == View.VISIBLE && map.findViewById<TextView>(R.id.parking_in_progress_timer).text.isNotBlank() }
        button.tap()
        list = Parker.next(map)
        listOf("Central Garage", "Rakovski St").forEach { list.waitToShow(it) }
    }

    @Test
    fun anExchangeParkingIsViewedAndLeft() {
        list.openParkingInProgress("Private space Oborishte")
        list.waitToShow("CB9876XT")
        assertTrue(list.findViewById<TextView>(R.id.time_remaining_number).text.isNotBlank())

        list.findViewById<Button>(R.id.leave_booking_btn).tap()
        waitUntil { list.isFinishing }
        // The server is asked directly for running sessions, and the parking just left must no
        // longer appear in that answer.
        val running = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "pricing/parking-sessions/")
                .header("Authorization", com.brasator.util.ApiToken.accessToken!!).build()).execute().use { it.body()!!.string() }
        assertFalse(running.contains("\"7003\""))
    }

    @Test
    fun anOffStreetParkingIsPricedPaidAndOpensTheParkingCard() {
        list.openParkingInProgress("Central Garage")
        val pay = list.findViewById<Button>(R.id.view_pay_offstreet_btn)
        // Plate and amount are read only after the pay button enables, so they are not read before
        // they are filled.
        waitUntil { pay.isEnabled }
        assertEquals("CA1234AB", list.findViewById<TextView>(R.id.view_pay_offstreet_et_license_plate).text.toString())
        // A contains check keeps the assertion independent of whatever text surrounds the 4.00
        // amount.
        assertTrue(list.findViewById<TextView>(R.id.amount_due).text.contains("4.00"))

        pay.tap()
        list.waitToShow("Please leave before")
        list.findViewById<Button>(R.id.view_ok_offstreet_btn).tap()
        assertEquals(ParkingCardActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)
    }
}

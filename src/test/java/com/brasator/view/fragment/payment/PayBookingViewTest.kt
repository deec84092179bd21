/*
 * Covers booking and paying from the parking panel against the test backend, with every test
 * starting signed in on the map. book fetches a parking's details from the server, parses them
 * with Moshi, passes them to MapActivity.goToBooking, and returns the booking screen that call
 * starts. priced treats an enabled pay button as the sign that a price has arrived. The refusals
 * test changes server state in the middle of a booking and uses try/finally to put the tariff
 * back.
 */
package com.brasator.view.fragment.payment

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.brasator.Parker
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.api.response.OnStreetParkingShortInfoResponse
import com.brasator.api.response.map.ParkingInfoResponse
import com.brasator.chooseTimes
import com.brasator.tap
import com.brasator.waitToShow
import com.brasator.view.activity.BookingActivity
import com.brasator.view.activity.PayBookingActivity
import com.brasator.view.activity.PayOnStreetBookingActivity
import com.brasator.view.activity.map.MapActivity
import com.brasator.waitUntil
import com.google.android.material.textfield.TextInputLayout
import com.squareup.moshi.Moshi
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
import org.robolectric.shadows.ShadowDialog

/** Booking and paying from the parking panel's Book, with its 412 messages, the same on-street, and the discount dialog. */
@RunWith(RobolectricTestRunner::class)
class PayBookingViewTest {

    private val server = TestBackend.connect()
    private lateinit var map: MapActivity

    @Before
    fun signedInOnTheMap() {
        Parker.signIn(server)
        map = Parker.openMap()
    }

    /** The panel's Book button: MapActivity.goToBooking with the parking details the panel holds. */
    private fun book(parkingId: String): PayBookingActivity {
        val json = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "parking/parking-details/$parkingId").build())
                .execute().use { it.body()!!.string() }
        map.goToBooking(Moshi.Builder().build().adapter(ParkingInfoResponse::class.java).fromJson(json), parkingId)
        // Parker.next takes its type from this function's return type, PayBookingActivity.
        return Parker.next(map)
    }

    private fun PayBookingActivity.priced() = waitUntil { findViewById<Button>(R.id.view_pay_booking_btn).isEnabled }


    @Test
    fun aBookingIsPricedPaidAndOpensTheBookings() {
        val screen = book("101")
        // The plate field starts filled with the account's plate, and the card line shows the last
        // four digits of the stored card.
        assertEquals("CA1234AB", screen.findViewById<EditText>(R.id.view_pay_booking_et_license_plate).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.credit_card_info).text.contains("1111"))
        // Check-out before check-in: the form asks for the check-in first.
        screen.findViewById<View>(R.id.view_pay_booking_et_duration_until).tap()
        // Tapping check-out first only sets this error on the layout; the times are chosen
        // afterwards.
        assertEquals("Please select the check-in date", screen.findViewById<TextInputLayout>(R.id.view_pay_booking_til_duration_until).error)
        screen.chooseTimes(daysAhead = 3)
        screen.priced()
        assertTrue(screen.findViewById<TextView>(R.id.amount_due).text.contains("2.00"))

        screen.findViewById<Button>(R.id.view_pay_booking_btn).tap()
        screen.waitToShow("Thank you")
        screen.findViewById<Button>(R.id.view_ok_booking_btn).tap()
        // OK after payment starts the bookings screen and finishes this one.
        assertEquals(BookingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anOnStreetBookingIsHourlyOnlyAndPaid() {
        val json = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "parking/on-street-parking/105/short-details").build())
                .execute().use { it.body()!!.string() }
        map.goToOnStreetBooking(Moshi.Builder().build().adapter(OnStreetParkingShortInfoResponse::class.java).fromJson(json), "105")
        val screen = Parker.next<PayOnStreetBookingActivity>(map)
        // With no click listeners on the daily and monthly toggles, only hourly booking can be
        // chosen on this screen.
        assertFalse(screen.findViewById<View>(R.id.dailyToggle).hasOnClickListeners() || screen.findViewById<View>(R.id.monthlyToggle).hasOnClickListeners())

        screen.chooseTimes(daysAhead = 1)
        waitUntil { screen.findViewById<Button>(R.id.view_pay_booking_btn).isEnabled }
        screen.findViewById<Button>(R.id.view_pay_booking_btn).tap()
        screen.waitToShow("Your payment has been completed")
        screen.findViewById<Button>(R.id.view_ok_booking_btn).tap()
        assertEquals(BookingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun theServersRefusalsShowTheirMessages() {
        // 201: the one space of this exchange parking is booked now.
        book("103").apply { chooseTimes(); waitToShow("No spaces available") }

        // 205: the second plate already has a stay at this time.
        book("101").apply {
            findViewById<EditText>(R.id.view_pay_booking_et_license_plate).tap()
            (ShadowDialog.getLatestDialog() as MaterialDialog).apply { checkItem(1); getActionButton(WhichButton.POSITIVE).tap() }
            chooseTimes()
            waitToShow("Booking already exists")
        }

        // 204: the tariff changes between pricing and paying; 202: the card can't cover the new price.
        try {
            // Each book call opens a new booking screen from the map, so every case starts with a
            // fresh form.
            book("101").apply {
                chooseTimes(); priced()
                // The price is raised after the screen was priced but before payment, so the
                // server refuses the payment because the price changed.
                server.setTariffPrice(101, "PER_HOUR", 3.0)
                findViewById<Button>(R.id.view_pay_booking_btn).tap()
                waitToShow("price has changed")
            }
            // This price is set before pricing, so the new price itself is what the card is asked
            // to pay.
            server.setTariffPrice(101, "PER_HOUR", 5000.0)
            book("101").apply {
                chooseTimes(); priced()
                findViewById<Button>(R.id.view_pay_booking_btn).tap()
                waitToShow("Not enough funds")
            }
        } finally {
            // Runs even when a wait above fails, so parking 101's per-hour tariff returns to 2.0
            // for any later request to this server.
            server.setTariffPrice(101, "PER_HOUR", 2.0)
        }
    }

    @Test
    fun aDiscountCodeIsAlwaysInvalid() {
        val screen = book("101")
        screen.findViewById<TextView>(R.id.discount_code_button).tap()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.findViewById<EditText>(R.id.discount_code_et).setText("SPRING10")
        // The entered code is submitted through the dialog's positive button, and the screen must
        // then show the refusal.
        dialog.getActionButton(WhichButton.POSITIVE).tap()
        screen.waitToShow("Invalid discount code")
    }
}

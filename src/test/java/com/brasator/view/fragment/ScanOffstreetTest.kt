/*
 * Drives the off-street entry flow on the payment screen against the test backend. offstreetScan
 * signs in, goes from the map's Pay button to PaymentActivity and picks the off-street type, and
 * each test then works on the controller it returns. The first test plays the scanner round trip
 * by hand: it pauses the payment screen, feeds a QR result to ScannerActivity, tears the scanner
 * down and resumes, then expects the off-street pay view. The second test uses an account with no
 * plate and expects a snackbar asking for one.
 */
package com.brasator.view.fragment

import android.view.View
import android.widget.Button
import android.widget.Spinner
import com.brasator.Parker
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.snackbarText
import com.brasator.shows
import com.brasator.tap
import com.brasator.view.activity.PaymentActivity
import com.brasator.view.activity.ScannerActivity
import com.brasator.view.fragment.payment.PayOffstreetBookingView
import com.brasator.waitUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.text.SimpleDateFormat
import java.util.Date

/** Entering an off-street garage with the car's plate and the ticket's QR code. */
@RunWith(RobolectricTestRunner::class)
class ScanOffstreetTest {

    private val server = TestBackend.connect()

    /** The map's Pay button, then the off-street parking type. */
    private fun offstreetScan(email: String, password: String): ActivityController<PaymentActivity> {
        Parker.signIn(server, email, password)
        val map = Parker.openMap()
        map.findViewById<View>(R.id.pay_button).tap()
        // The controller is returned rather than the activity, so a test can pause and resume the
        // payment screen around the scanner.
        return Parker.nextController<PaymentActivity>(map).also { it.get().findViewById<View>(R.id.offstreet_button).tap() }
    }

    @Test
    fun aPlateAndAScannedTicketOpenTheSessionsPayment() {
        val payment = offstreetScan("anna.parker@example.com", "Parker2024")
        val screen = payment.get()
        assertEquals("CA1234AB", screen.findViewById<Spinner>(R.id.license_plate_spinner).selectedItem)

        screen.findViewById<Button>(R.id.offstreet_scan_button).tap()
        // The payment screen is paused as it would be while the scanner covers it;
        // payment.resume() below brings it back once the scanner is destroyed.
        payment.pause()
        val scanner = Parker.nextController<ScannerActivity>(screen)
        // The entry time is 40 × 60,000 ms = 2,400,000 ms, which is 40 minutes before now, written
        // to the minute in the pattern the QR payload carries.
        val entry = SimpleDateFormat("yyyy-MM-dd'T'HH:mm").format(Date(System.currentTimeMillis() - 40 * 60_000))
        scanner.get().handleResult(Result("""{"parkingId":"102","ticketId":"T-88231","entryTime":"$entry"}""", null, null, BarcodeFormat.QR_CODE))
        scanner.pause().stop().destroy()
        payment.resume()

        // The pay view is looked up with its class name as the fragment tag, and the wait ends
        // only when that fragment is visible.
        waitUntil { screen.supportFragmentManager.findFragmentByTag(PayOffstreetBookingView::class.java.name)?.isVisible == true }
        waitUntil { screen.shows("Mall Parking Lot") && screen.shows("CA1234AB") && screen.findViewById<Button>(R.id.view_pay_offstreet_btn).isEnabled }
    }

    @Test
    fun withoutAPlateTheFormAsksForOne() {
        val screen = offstreetScan("gina.new@example.com", "Welcome2024").get()
        screen.findViewById<Button>(R.id.scan_offstreet_confirm_button).tap()
        waitUntil { screen.snackbarText() == "Enter license plate" }
    }
}

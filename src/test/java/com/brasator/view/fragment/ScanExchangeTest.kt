/*
 * Tests finding an exchange parking by zone on the payment screen, either by typing a zone number
 * or by handing a QR code to the scanner. Setup opens the payment screen from the map's Pay button
 * through a controller, then picks the exchange type. The controller lets a test pause and resume
 * the screen around the scanner, as the system would. A helper waits until the exchange payment
 * fragment is visible, and each test then waits for the parking's name. The typed zone goes on
 * through time choice and payment to the list of parkings in progress.
 */
package com.brasator.view.fragment

import android.widget.Button
import android.widget.EditText
import com.brasator.Parker
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.chooseTimes
import com.brasator.tap
import com.brasator.waitToShow
import com.brasator.view.activity.ParkingsInProgressActivity
import com.brasator.view.activity.PaymentActivity
import com.brasator.view.activity.ScannerActivity
import com.brasator.view.fragment.payment.PayExchangeBookingView
import com.brasator.waitUntil
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Finding an exchange parking by its zone (typed or scanned) and paying it. */
@RunWith(RobolectricTestRunner::class)
class ScanExchangeTest {

    private val server = TestBackend.connect()
    /**
     * A controller rather than the activity, so the scanner test can drive pause and resume.
     */
    private lateinit var payment: ActivityController<PaymentActivity>

    /** The map's Pay button, then the exchange parking type. */
    @Before
    fun onTheExchangeScan() {
        Parker.signIn(server)
        val map = Parker.openMap()
        map.findViewById<android.view.View>(R.id.pay_button).tap()
        payment = Parker.nextController(map)
        payment.get().findViewById<android.view.View>(R.id.exchange_button).tap()
    }

    /**
     * The fragment is found with its class name as tag and must be visible, not just added.
     */
    private fun PaymentActivity.showsPayment() = waitUntil {
        supportFragmentManager.findFragmentByTag(PayExchangeBookingView::class.java.name)?.isVisible == true
    }

    @Test
    fun aTypedZoneOpensItsPaymentWhichIsPaid() {
        val screen = payment.get()
        screen.findViewById<EditText>(R.id.zone_number_input).setText("E-108")
        screen.findViewById<Button>(R.id.scan_exchange_confirm_button).tap()
        screen.showsPayment()
        screen.waitToShow("Covered space Iztok")

        screen.chooseTimes()
        // Waiting for the button to enable after choosing times keeps the tap from landing on a
        // disabled button.
        waitUntil { screen.findViewById<Button>(R.id.view_pay_booking_btn).isEnabled }
        screen.findViewById<Button>(R.id.view_pay_booking_btn).tap()
        screen.waitToShow("Please leave before")

        screen.findViewById<Button>(R.id.view_ok_booking_btn).tap()
        assertEquals(ParkingsInProgressActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aZoneQrReadByTheScannerOpensItsPayment() {
        val screen = payment.get()
        screen.findViewById<Button>(R.id.exchange_scan_button).tap()
        // The payment screen is paused while the scanner is in front and resumed only after the
        // scanner is torn down, as when returning from it.
        payment.pause()
        val scanner = Parker.nextController<ScannerActivity>(screen)
        // The scanner receives an already decoded QR result, so no camera is involved; its JSON
        // carries the zone number.
        scanner.get().handleResult(Result("""{"zoneNumber":"E-103"}""", null, null, BarcodeFormat.QR_CODE))
        assertEquals(true, scanner.get().isFinishing)
        // The scanner goes through the rest of its lifecycle, so it is gone before the payment
        // screen resumes.
        scanner.pause().stop().destroy()

        payment.resume()
        screen.showsPayment()
        screen.waitToShow("Private space Oborishte")
    }

    @Test
    fun anEmptyOrUnknownZoneShowsTheFormsError() {
        val screen = payment.get()
        val zone = screen.findViewById<TextInputLayout>(R.id.zone_number_til)
        // An empty zone must raise some error; only the unknown zone's message is checked by its
        // text.
        screen.findViewById<Button>(R.id.scan_exchange_confirm_button).tap()
        waitUntil { zone.error != null }

        screen.findViewById<EditText>(R.id.zone_number_input).setText("Z-999")
        screen.findViewById<Button>(R.id.scan_exchange_confirm_button).tap()
        waitUntil { zone.error?.toString() == "Incorrect zone number" }
    }
}

/*
 * Extends an exchange parking that is in progress. The test opens the in-progress list from the
 * map, opens the parking's view, starts the extension, and confirms the date and time pickers on
 * their default values. It then checks the priced amount, pays, and reopens the list to see the
 * parking's end moved to the new value.
 */
package com.brasator.view.fragment.payment

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.brasator.Parker
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.openParkingInProgress
import com.brasator.confirmPicker
import com.brasator.tap
import com.brasator.waitToShow
import com.brasator.view.activity.ParkingsInProgressActivity
import com.brasator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Extending an exchange parking in progress from its view in the list. */
@RunWith(RobolectricTestRunner::class)
class ExtendBookingViewTest {

    private val server = TestBackend.connect()

    @Test
    fun anExtensionIsPricedPaidAndItsEndShows() {
        Parker.signIn(server)
        val map = Parker.openMap()
        // The in-progress button is tapped only after it has become visible.
        map.findViewById<View>(R.id.parking_in_progress_button).apply { waitUntil { visibility == View.VISIBLE } }.tap()
        val list = Parker.next<ParkingsInProgressActivity>(map)
        list.openParkingInProgress("Private space Oborishte")
        // The current end is kept so it can be compared with the extension's start and with the
        // end shown after paying.
        val until = list.findViewById<EditText>(R.id.view_pay_booking_et_duration_until).text.toString()
        list.findViewById<Button>(R.id.extend_booking_btn).tap()

        // The extension starts where the parking ends; its end is a quarter of an hour later.
        assertEquals(until, list.findViewById<EditText>(R.id.view_pay_booking_et_duration_from).text.toString())
        list.findViewById<EditText>(R.id.view_pay_booking_et_duration_until).tap()
        // Both pickers are confirmed without changing their values, so the new end is the time the
        // pickers propose.
        list.confirmPicker(AbstractBookingView.DIALOG_TAG_DATE_PICKER)
        list.confirmPicker(AbstractBookingView.DIALOG_TAG_TIME_PICKER)
        val newUntil = list.findViewById<EditText>(R.id.view_pay_booking_et_duration_until).text.toString()
        waitUntil { list.findViewById<TextView>(R.id.amount_due).text.contains("1.00") }

        list.findViewById<Button>(R.id.view_pay_booking_btn).tap()
        list.waitToShow("Your payment has been completed")
        list.findViewById<Button>(R.id.view_ok_booking_btn).tap()

        // Tapping OK leads to a new in-progress list, taken here as the next started activity.
        val again = Parker.next<ParkingsInProgressActivity>(list)
        again.openParkingInProgress("Private space Oborishte")
        assertTrue(newUntil != until)
        // trim on both sides makes the comparison ignore leading and trailing spaces.
        waitUntil { again.findViewById<EditText>(R.id.view_pay_booking_et_duration_until).text.toString().trim() == newUntil.trim() }
    }
}

/*
 * Drives the license-plate list screen under Robolectric against a test backend. Every test signs
 * in and opens the list through openPlates, then acts on it by tapping, typing into the add dialog
 * or swiping a row. It then checks both the screen and the bodies the backend recorded under
 * exchange/account/profile paths. openPlates returns only once CB9876XT is on screen, so later row
 * lookups see loaded data, and addPlate hands back its dialog so a test can read the error left on
 * it.
 */
package com.brasator.view.fragment.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.custom.text.CustomTextInputLayout
import com.brasator.tap
import com.brasator.view.activity.LicensePlateListActivity
import com.brasator.view.activity.map.read
import com.brasator.view.activity.map.rowWith
import com.brasator.view.activity.map.signInAndOpenMap
import com.brasator.view.activity.map.snackbarTexts
import com.brasator.view.activity.map.swipe
import com.brasator.visibleTexts
import com.brasator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LicenseListViewTest {

    /**
     * JUnit builds a new instance for each test method, so each test connects afresh.
     */
    private val server = TestBackend.connect()

    /** The drawer's plates item opens the list, filled from the plates loaded after sign-in. */
    private fun openPlates(): FragmentActivity {
        val map = server.signInAndOpenMap("anna.parker@example.com", "Parker2024")
        // setup() takes the activity through create, start and resume; the map activity serves
        // only as the intent's context.
        val plates = Robolectric.buildActivity(LicensePlateListActivity::class.java, Intent(map, LicensePlateListActivity::class.java)).setup().get()
        waitUntil { plates.visibleTexts().contains("CB9876XT") }
        return plates
    }

    private val FragmentActivity.list get() = findViewById<RecyclerView>(R.id.view_recycler_with_title_rec)

    private fun addPlate(plates: FragmentActivity, value: String): MaterialDialog {
        plates.findViewById<View>(R.id.fabAddItem).tap()
        // The cast assumes the tap just showed a MaterialDialog; anything else fails the test with
        // a ClassCastException.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.findViewById<EditText>(R.id.add_license_plate_et).setText(value)
        dialog.getActionButton(WhichButton.POSITIVE).tap()
        return dialog
    }

    @Test
    fun aPlateIsAddedChosenAsDefaultAndAnotherDeletedBySwipe() {
        val plates = openPlates()
        addPlate(plates, "PB1234XX")
        waitUntil { plates.visibleTexts().contains("PB1234XX") }
        // Takes the id the backend gave the new plate, e.g. "id":23,"value":"PB1234XX" yields
        // "23"; the pattern needs id right before value with no spaces, and !! fails the test when
        // nothing matches.
        val added = Regex("\"id\":(\\d+),\"value\":\"PB1234XX\"").find(server.read("exchange/account/profile/plates"))!!.groupValues[1]

        val row = plates.list.rowWith("PB1234XX")
        // Tapping this field of the row chooses its plate as default, which the wait below sees as
        // defaultPlateId equal to the id just read.
        plates.list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.item_singleline_with_default_et).tap()
        waitUntil { server.read("exchange/account/profile/personal").contains("\"defaultPlateId\":$added") }

        plates.list.swipe(plates.list.rowWith("CA1234AB"))
        // Advances the main looper's clock three seconds so work the swipe posted with a delay
        // runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { !server.read("exchange/account/profile/plates").contains("CA1234AB") }
        waitUntil { !plates.visibleTexts().contains("CA1234AB") }
    }

    @Test
    fun theDefaultPlateCannotBeDeleted() {
        val plates = openPlates()
        // CB9876XT is this account's default plate, so the swipe must leave it in place.
        plates.list.swipe(plates.list.rowWith("CB9876XT"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { plates.snackbarTexts().contains("Cannot delete default license plate") }
        assertTrue(server.read("exchange/account/profile/plates").contains("CB9876XT"))
    }

    @Test
    fun aPlateAgainstTheRuleShowsTheDialogsError() {
        val plates = openPlates()
        val dialog = addPlate(plates, "x")
        // ?.toString() turns a missing error into null, so the comparison fails instead of
        // throwing.
        assertEquals("Invalid license plate", dialog.findViewById<CustomTextInputLayout>(R.id._add_license_plate_til).error?.toString())
        assertTrue(!server.read("exchange/account/profile/plates").contains("\"X\""))
    }
}

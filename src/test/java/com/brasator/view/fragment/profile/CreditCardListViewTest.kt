/*
 * Works the credit card list against the test backend. openCards signs in, starts
 * CreditCardsListActivity and waits for a known card, and cardIds reads the ids from the server's
 * card list. typeCard fills the add-card dialog, picks the expiry through its date dialog and
 * submits, returning the form so a test can read its errors. The tests add a card and make it
 * default, delete one by swipe, undo a swipe, try to delete the default card and are refused, and
 * enter a number the form rejects.
 */
package com.brasator.view.fragment.profile

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.custom.text.CustomTextInputLayout
import com.brasator.tap
import com.brasator.view.activity.CreditCardsListActivity
import com.brasator.view.activity.map.read
import com.brasator.view.activity.map.rowWith
import com.brasator.view.activity.map.signInAndOpenMap
import com.brasator.view.activity.map.snackbarTexts
import com.brasator.view.activity.map.swipe
import com.brasator.view.dialogs.AddCreditCardDialog
import com.brasator.view.dialogs.AlertDialogPickDate
import com.brasator.visibleTexts
import com.brasator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreditCardListViewTest {

    private val server = TestBackend.connect()

    /** The drawer's credit cards item opens the list, filled from the cards loaded after sign-in. */
    private fun openCards(): FragmentActivity {
        val map = server.signInAndOpenMap("anna.parker@example.com", "Parker2024")
        val cards = Robolectric.buildActivity(CreditCardsListActivity::class.java, Intent(map, CreditCardsListActivity::class.java)).setup().get()
        waitUntil { cards.visibleTexts().contains("MASTERCARD •••• 4444") }
        return cards
    }

    private val FragmentActivity.list get() = findViewById<RecyclerView>(R.id.view_recycler_with_title_rec)

    /**
     * Collects each number after "id": in the server's JSON, in the order it appears; last() below
     * relies on the newest card coming last.
     */
    private fun FragmentActivity.cardIds() = Regex("\"id\":(\\d+)").findAll(server.read("exchange/account/profile/cards")).map { it.groupValues[1].toLong() }.toList()

    /** Types a card into the add dialog; the expiry is picked in its date dialog. */
    private fun FragmentActivity.typeCard(number: String): View {
        findViewById<View>(R.id.fabAddItem).tap()
        // Runs the main looper's pending tasks so the dialog fragment is attached before it is
        // searched for; single() fails if none, or more than one, is found.
        shadowOf(Looper.getMainLooper()).idle()
        val form = supportFragmentManager.fragments.filterIsInstance<AddCreditCardDialog>().single().requireView()
        form.findViewById<EditText>(R.id.card_holder).setText("Anna Petrova")
        form.findViewById<EditText>(R.id.card_number).setText(number)
        form.findViewById<EditText>(R.id.cvc).setText("737")
        // The expiry field is sent a touch-down event rather than a click to open the date dialog.
        form.findViewById<View>(R.id.expiration_date).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // OK keeps the date dialog's preset value, so no date is typed.
        supportFragmentManager.fragments.filterIsInstance<AlertDialogPickDate>().single().requireView().findViewById<View>(R.id.button_ok).tap()
        form.findViewById<View>(R.id.add_new_card_button).tap()
        return form
    }

    private fun FragmentActivity.click(row: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.item_singleline_with_default_et).tap()

    @Test
    fun aCardIsAddedEncryptedChosenAsDefaultAndAnotherDeletedBySwipe() {
        val cards = openCards()
        cards.typeCard("4111111111111111")
        // Three rows means the new card joined the two listed before, and the add dialog must also
        // be gone.
        waitUntil { cards.list.adapter!!.itemCount == 3 && cards.supportFragmentManager.fragments.none { it is AddCreditCardDialog } }
        val stored = server.read("exchange/account/profile/cards")
        // The full card number must not appear anywhere in the stored JSON.
        assertFalse(stored.contains("4111111111111111"))
        val added = cards.cardIds().last()

        // Row 2 is the third row, where the added card is expected.
        cards.click(2)
        waitUntil { server.read("exchange/account/profile/personal").contains("\"defaultCardId\":$added") }

        cards.list.swipe(cards.list.rowWith("VISA •••• 1111"))
        // Advances the main looper by three seconds of virtual time, so delayed work after the
        // swipe runs before the server is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { !cards.cardIds().contains(11L) }
        waitUntil { cards.list.adapter!!.itemCount == 2 }
    }

    @Test
    fun anUndoneSwipeKeepsTheCardAndTheDefaultCardCannotBeDeleted() {
        val cards = openCards()
        val business = cards.list.rowWith("MASTERCARD •••• 4444")
        cards.list.swipe(business)
        // Tapping the snackbar's action undoes the swipe before the three seconds pass.
        cards.findViewById<View>(com.google.android.material.R.id.snackbar_action).tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(cards.visibleTexts().contains("MASTERCARD •••• 4444"))

        cards.list.swipe(business)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // This time the swipe is not undone; the card is the default, so the snackbar gives the
        // reason and the server keeps id 12.
        waitUntil { cards.snackbarTexts().contains("Cannot delete default card") }
        assertTrue(cards.cardIds().contains(12L))
    }

    @Test
    fun anInvalidNumberShowsTheFormsError() {
        val cards = openCards()
        val stored = cards.cardIds()
        // "4111 11" is too short to be a card number, so the form shows its error and the server's
        // ids stay as they were.
        val form = cards.typeCard("4111 11")
        assertEquals("Invalid card number", form.findViewById<CustomTextInputLayout>(R.id.card_number_til).error?.toString())
        assertEquals(stored, cards.cardIds())
        form.findViewById<View>(R.id.cancel_button).tap()
    }
}

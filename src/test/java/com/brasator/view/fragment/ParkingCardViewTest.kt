/*
 * Tests the parking card opened from the map and its Bluetooth LE exchange with a stub terminal.
 * Setup signs in, declares the LE feature and turns the adapter on. The test waits for the card to
 * register a scan before the stub advertises. The stub answers each request with a canned JSON
 * reply, chosen by whether a guest session was asked for, and the test follows the dialogs the
 * card shows. It ends by checking that the card finishes and leaves Bluetooth off.
 */
package com.brasator.view.fragment

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brasator.Parker
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.texts
import com.brasator.view.activity.ParkingCardActivity
import com.brasator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.android.terminal.ParkingTerminal

/** The parking card from the map, and its Bluetooth conversation with the terminal at the barrier. */
@RunWith(RobolectricTestRunner::class)
class ParkingCardViewTest {

    private val server = TestBackend.connect()
    /**
     * The default adapter is shadowed, so it can be enabled and its scan callbacks read without
     * hardware.
     */
    private val adapter = BluetoothAdapter.getDefaultAdapter()

    @Before
    fun signedIn() {
        Parker.signIn(server)
        // Declared so the card sees a device with Bluetooth LE; with the enabled adapter, this
        // lets its scan start.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(true)
    }

    private fun openCard(): ParkingCardActivity {
        val map = Parker.openMap()
        map.findViewById<View>(R.id.parking_card_button).tap()
        return Parker.next(map)
    }

    @Test
    fun theCardShowsTheParkersQrCodeAndName() {
        val card = openCard()
        waitUntil { card.findViewById<TextView>(R.id.view_parking_card_username).text == "Anna Petrova" }
        assertEquals("R000001", card.findViewById<TextView>(R.id.representative_qr_id).text)
        assertNotNull(card.findViewById<ImageView>(R.id.view_parking_card_qr_code).drawable)
    }

    /**
     * Returns texts only from a dialog that is still showing, so a dismissed dialog cannot satisfy
     * a wait; with no dialog the list is empty.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.texts() ?: emptyList()

    @Test
    fun theTerminalIdentifiesTheCardAndOffersAGuestSession() {
        // The reply depends only on whether a guest session is requested. The first request, with
        // an empty session, gets a full subscription group that allows guests, and the guest
        // request succeeds.
        val terminal = ParkingTerminal { request ->
            if (request.contains("\"session\":\"Guest\"")) """{"status":"OK","session":"Guest","allowGuestSessions":false,"message":"NoPendingCharges"}"""
            else """{"status":"OK","session":"Subscription","allowGuestSessions":true,"message":"NoFreeParkingBays"}"""
        }
        val card = openCard()
        // An advertisement sent before the card registers its scan callback would go unseen, so
        // the test waits for the callback.
        waitUntil { shadowOf(adapter).leScanCallbacks.isNotEmpty() }
        terminal.advertiseTo(adapter)

        waitUntil { dialogTexts().contains("Subscription group is full") }
        // So far there is exactly one request, carrying the card's id and an empty session.
        assertEquals("""{"cardId":"PT-1-7F3A9C21","session":""}""", terminal.requests.single())
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).tap()

        waitUntil { dialogTexts().contains("Identification successful") }
        assertTrue(terminal.requests.last().contains("\"session\":\"Guest\""))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).tap()
        waitUntil { card.isFinishing }
        // The adapter is off after the card finishes, so the exchange ends with Bluetooth
        // disabled.
        assertFalse(adapter.isEnabled)
    }
}

package com.brasator.view.fragment

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brasator.Parker
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.common.ble.PTBluetoothManager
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
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog

/** J31 the parking card from the map, and J19 its Bluetooth conversation with the terminal at the barrier. */
@RunWith(RobolectricTestRunner::class)
class ParkingCardViewTest {

    private val server = TestBackend.connect()
    private val adapter = BluetoothAdapter.getDefaultAdapter()

    @Before
    fun signedIn() {
        Parker.signIn(server)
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
     * Stand-in for the terminal, a BLE device advertising as "Ptlbs" with the UART-like service: it collects what the
     * app writes to RX until a whole JSON request has come, and notifies its answer on TX in 20-byte packets.
     */
    private class Terminal(val answer: (String) -> String) : BluetoothGattCallback() {
        val device = ShadowBluetoothDevice.newInstance("C0:FF:EE:00:00:01").also { shadowOf(it).setName("Ptlbs") }
        val requests = mutableListOf<String>()
        private val written = StringBuilder()
        private val rx = BluetoothGattCharacteristic(PTBluetoothManager.RX_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE)
        private val tx = BluetoothGattCharacteristic(PTBluetoothManager.TX_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ).apply {
            addDescriptor(BluetoothGattDescriptor(PTBluetoothManager.CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        private lateinit var app: BluetoothGattCallback

        /** Answers the app's scan, then accepts the connection it opens. */
        fun advertiseTo(adapter: BluetoothAdapter) {
            shadowOf(adapter).singleLeScanCallback.onLeScan(device, -50, ByteArray(0))
            val gatt = shadowOf(device).bluetoothGatts.single()
            shadowOf(gatt).addDiscoverableService(BluetoothGattService(PTBluetoothManager.RX_SERVICE_UUID,
                    BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(rx); addCharacteristic(tx) })
            shadowOf(gatt).allowCharacteristicNotification(tx)
            app = shadowOf(gatt).gattCallback
            shadowOf(gatt).setGattCallback(this)
            shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            written.append(String(characteristic.value, Charsets.UTF_8))
            if (!written.endsWith("}")) return
            val request = written.toString().also { requests += it; written.clear() }
            Handler(Looper.getMainLooper()).post {
                answer(request).toByteArray().toList().chunked(20).forEach { packet ->
                    tx.value = packet.toByteArray()
                    app.onCharacteristicChanged(gatt, tx)
                }
            }
        }
    }

    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.texts() ?: emptyList()

    @Test
    fun theTerminalIdentifiesTheCardAndOffersAGuestSession() {
        val terminal = Terminal { request ->
            if (request.contains("\"session\":\"Guest\"")) """{"status":"OK","session":"Guest","allowGuestSessions":false,"message":"NoPendingCharges"}"""
            else """{"status":"OK","session":"Subscription","allowGuestSessions":true,"message":"NoFreeParkingBays"}"""
        }
        val card = openCard()
        waitUntil { shadowOf(adapter).leScanCallbacks.isNotEmpty() }
        terminal.advertiseTo(adapter)

        waitUntil { dialogTexts().contains("Subscription group is full") }
        assertEquals("""{"cardId":"PT-1-7F3A9C21","session":""}""", terminal.requests.single())
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        waitUntil { dialogTexts().contains("Identification successful") }
        assertTrue(terminal.requests.last().contains("\"session\":\"Guest\""))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil { card.isFinishing }
        assertFalse(adapter.isEnabled)
    }
}

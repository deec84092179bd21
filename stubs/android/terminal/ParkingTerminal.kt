// Stand-in for the parking terminal at the barrier (a device), on Robolectric's Bluetooth shadows, so it is
// built with the tests (pom: test sources), not with the app.
package stubs.android.terminal

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import com.brasator.common.ble.PTBluetoothManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

/**
 * A BLE device advertising as "Ptlbs" with the UART-like service: it collects what the app writes to RX until a
 * whole JSON request has come, and notifies its [answer] on TX in 20-byte packets.
 */
class ParkingTerminal(private val answer: (String) -> String) : BluetoothGattCallback() {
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

/*
 * Runs a BLE client for one terminal: it scans for a device advertising a fixed name, connects
 * over GATT and exchanges text with it through two characteristics. Control moves from the scan
 * callback to attemptConnectGatt, then through onConnectionStateChange and onServicesDiscovered to
 * enableTXNotification. Results are posted as events on the application bus rather than returned.
 * Incoming notifications are reassembled in messageBuilder. Outgoing requests are split into
 * 20-byte packets written to the RX characteristic. mGatt and bluetoothDevice are shared by the
 * scan, connect, write and disconnect paths, so sending only works after service discovery has
 * stored a connected mGatt.
 */
package com.brasator.common.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

import com.brasator.ParkingTelecomApp
import com.brasator.api.events.BluetoothConnectedEvent
import com.brasator.api.events.BluetoothConversationEndedEvent
import com.brasator.api.events.BluetoothMessageReceiveEvent
import com.brasator.api.events.BluetoothPermissionGrantedEvent
import com.brasator.api.events.BluetoothScanCompletedEvent
import com.brasator.api.events.BluetoothTerminalNotFoundEvent
import com.brasator.common.ble.enums.BLESession
import com.brasator.enums.LogLevel
import com.brasator.extensions.append
import com.brasator.util.PTLogger
import com.brasator.view.NetworkStateBusInterceptor
import com.brasator.view.fragment.AbstractView
import com.squareup.moshi.JsonEncodingException

import java.util.UUID
import kotlin.math.ceil

class PTBluetoothManager : BluetoothGattCallback() {

    /**
     * Every outcome (scan finished, connected, message, terminal not found, conversation ended) is
     * reported through this bus.
     */
    private val mBus: NetworkStateBusInterceptor = ParkingTelecomApp.instance.applicationBus
    private var bluetoothDevice: BluetoothDevice? = null
    private var mGatt: BluetoothGatt? = null
    private var mHandler: Handler? = null
    /**
     * Holds notification fragments until one containing a closing brace arrives; it is cleared
     * after each post and on disconnect.
     */
    private var messageBuilder = StringBuilder()
    private lateinit var bluetoothAdapter: BluetoothAdapter
    /**
     * The scan stops before connecting, so only the first device reported with exactly
     * BLE_SERVICE_NAME is connected; devices with a null name are ignored.
     */
    private val mLeScanCallback = object : BluetoothAdapter.LeScanCallback {
        override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
            if (device.name != null && device.name == BLE_SERVICE_NAME) {
                bluetoothAdapter.stopLeScan(this)
                mBus.post(BluetoothScanCompletedEvent())
                attemptConnectGatt(device)
            }
        }
    }

    init {
        // bluetoothAdapter stays uninitialised when the service is absent.
        val bluetoothManager: BluetoothManager? = (ParkingTelecomApp.appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.adapter
        }
    }

    private fun isBluetoothEnabled(): Boolean {
        return bluetoothAdapter.isEnabled
    }

    fun checkDeviceBluetoothSupport(): Boolean = ParkingTelecomApp.appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

    /**
     * When the adapter is off, the system enable prompt is started with REQUEST_ENABLE_BT and the
     * fragment receives the result; otherwise BluetoothPermissionGrantedEvent is posted at once.
     */
    fun startBluetooth(fragment: AbstractView<*>) {
        if (!isBluetoothEnabled()) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            fragment.startActivityForResult(intent, REQUEST_ENABLE_BT)
        } else {
            mBus.post(BluetoothPermissionGrantedEvent())
        }
    }

    private fun attemptConnectGatt(device: BluetoothDevice?) {
        bluetoothDevice = device
        // Storing the device here also tells the scan timeout in scanLeDevice that a terminal was
        // found.
        mGatt = device?.connectGatt(ParkingTelecomApp.appContext, false, this)
    }

//  BLE callbacks
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                // Service discovery is started as soon as the link is up; enableTXNotification
                // runs only once it succeeds.
                mGatt?.discoverServices()
                PTLogger.log(TAG, "Connected -> ${bluetoothDevice?.name}", LogLevel.ERROR)
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                PTLogger.log(TAG, "Disconnected -> ${bluetoothDevice?.name}", LogLevel.ERROR)
                // The callback's gatt is closed rather than mGatt, because disconnectGattService
                // has usually already set mGatt to null.
                gatt.close()
                mBus.post(BluetoothConversationEndedEvent())
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            PTLogger.log(TAG, "Service -> $mGatt", LogLevel.ERROR)
            enableTXNotification()
        }
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS)
            readMessage(characteristic)
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        readMessage(characteristic)
    }

    private fun readMessage(readCharacteristic: BluetoothGattCharacteristic) {
        // Only notifications from the TX characteristic are collected; other characteristics are
        // ignored.
        if (readCharacteristic.uuid == TX_CHAR_UUID) {
            val content: ByteArray = readCharacteristic.value
            val readBytes = String(content, Charsets.UTF_8)
            messageBuilder.append(readBytes)
            // A message counts as complete when a fragment contains '}'. For example, fragments
            // {"a": and 1} post {"a":1}.
            if (readBytes.contains("}")) {
                PTLogger.log(TAG, "full read -> $messageBuilder", LogLevel.ERROR)
                try {
                    mBus.post(BluetoothMessageReceiveEvent(messageBuilder.toString()))
                } catch (e: JsonEncodingException) {
                    e.printStackTrace()
                } finally {
                    // Clearing in finally starts the next message empty even when posting throws
                    // JsonEncodingException.
                    messageBuilder.clear()
                }
            }
        }
    }

    fun disconnectGattService() {
        // Disconnects from the GATT server and drops any partially received message.
        mGatt?.disconnect()
        // After this, writeRXCharacteristic finds no service and returns until a new connection is
        // made.
        mGatt = null
        messageBuilder.clear()
        PTLogger.log(TAG, "Gatt service disconnected", LogLevel.ERROR)
    }

    fun disableBluetooth() {
        // Stops a scan still running and turns Bluetooth off again once the conversation is over.
        scanLeDevice(false)
        if (isBluetoothEnabled()) {
            bluetoothAdapter.disable()
        }
    }
    
    fun sendIdentificationRequest(identificationRequest: String, session: BLESession) {
        val fullParameters = createFullIdentificationRequest(identificationRequest, session).toByteArray(Charsets.UTF_8)
        writeRXCharacteristic(fullParameters)
    }
    
    private fun createFullIdentificationRequest(identificationRequest: String, session: BLESession): String {
        // For BLESession.None the session value is empty; any other session uses its toString().
        val change = if (session == BLESession.None) "" else session.toString()
        return identificationRequest.append("session", change)
    }

    /**
     * Looks for the terminal for SCAN_PERIOD ms; the callback connects to the first one found. If
     * none is found by then, BluetoothTerminalNotFoundEvent is posted.
     */
    fun scanLeDevice(enable: Boolean) {
        if (enable) {
            // Resetting the device lets the timeout below tell a found terminal from a missed one.
            bluetoothDevice = null
            mHandler = Handler(Looper.getMainLooper()).apply {
                // After SCAN_PERIOD (5000 ms) the scan is stopped, and the not-found event is
                // posted only if no matching device was connected.
                postDelayed({
                    bluetoothAdapter.stopLeScan(mLeScanCallback)
                    if (bluetoothDevice == null) {
                        mBus.post(BluetoothTerminalNotFoundEvent())
                    }
                }, SCAN_PERIOD.toLong())
            }
            bluetoothAdapter.startLeScan(mLeScanCallback)
        } else {
            // Removing the pending timeout prevents a stale not-found event from a cancelled scan.
            freeHandler()
            bluetoothAdapter.stopLeScan(mLeScanCallback)
        }
    }

    fun freeHandler() {
        if (mHandler != null) {
            // Passing null removes every pending callback and message on this handler. mHandler
            // itself is kept.
            mHandler?.removeCallbacksAndMessages(null)
        }
    }

//    this method enable TX characteristics and indicate the Gatt service is connected
    private fun enableTXNotification() {
        // On the peripheral this service holds both characteristics: TX is subscribed here and RX
        // is written by writeRXCharacteristic.
        val rxService = mGatt?.getService(RX_SERVICE_UUID)
        val txChar = rxService?.getCharacteristic(TX_CHAR_UUID)
        // Enabling notification takes two steps: this call routes changes to
        // onCharacteristicChanged locally, and the CCCD write asks the peripheral to send them.
        mGatt?.setCharacteristicNotification(txChar, true)
        val descriptor = txChar?.getDescriptor(CCCD)
        descriptor?.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        val res = mGatt?.writeDescriptor(descriptor)
        PTLogger.log(TAG, "Enabled TX notification -> $res", LogLevel.ERROR)
        // The connected event is posted whatever writeDescriptor returned; res is only logged.
        mBus.post(BluetoothConnectedEvent().apply { deviceName = bluetoothDevice?.name })
    }

    /**
     * Writes the data to the Rx characteristic.
     * The data passed to this method is chopped to packets, each with 20 bytes and sent with an interval of 500 ms
     */
    private fun writeRXCharacteristic(dataBytes: ByteArray) {
        val rxService = mGatt?.getService(RX_SERVICE_UUID)
        if (rxService == null) {
            PTLogger.log(TAG, "Rx service not found!", LogLevel.ERROR)
            return
        }
        val rxChar = rxService.getCharacteristic(RX_CHAR_UUID)
        if (rxChar == null) {
            PTLogger.log(TAG, "Rx characteristic not found!", LogLevel.ERROR)
            return
        }
        val packetBytes = chopDataTo20Bytes(dataBytes)
        for (i in packetBytes.indices) {
            // The sleep blocks the calling thread before each packet, so a 45-byte request (3
            // packets) takes about 1.5 s.
            Thread.sleep(500)
            rxChar.value = packetBytes[i]
            // The returned status is only logged, and the loop goes on to the next packet even if
            // this write was not started.
            val status = mGatt?.writeCharacteristic(rxChar)
            PTLogger.log(TAG, "write TX char step -> $i", LogLevel.ERROR)
            PTLogger.log(TAG, "write TX char -> $status", LogLevel.ERROR)
            packetBytes[i]?.let {
                PTLogger.log(TAG, "write TX char content -> ${String(it, Charsets.UTF_8)}", LogLevel.ERROR)
            }
        }
    }

    private fun chopDataTo20Bytes(dataBytes: ByteArray): Array<ByteArray?> {
        var pos = 0
        val chunk = MAX_PACKET_SIZE
        // The packet count is the byte count divided by 20, rounded up. For example, 45 bytes
        // gives ceil(2.25) = 3, and an empty array gives 0 packets, so nothing is written.
        val size = ceil(dataBytes.size * 1.0 / chunk * 1.0)
        PTLogger.log(TAG, "Packets size -> $size", LogLevel.ERROR)
        PTLogger.log(TAG, "Packets bytes -> " + dataBytes.size, LogLevel.ERROR)
        val bytes: Array<ByteArray?> = arrayOfNulls(size.toInt())
        for (arrayCount in 0 until size.toInt()) {
            // The end index is capped at the last byte, so 45 bytes slice into 0..19, 20..39 and
            // 40..44.
            val str: ByteArray = dataBytes.sliceArray(IntRange(pos, minOf(pos + chunk - 1, dataBytes.size - 1)))
            bytes[arrayCount] = str
            pos += chunk
        }
        return bytes
    }
    
    companion object {
        /**
         * This request code identifies the enable-Bluetooth result delivered to the fragment.
         */
        const val REQUEST_ENABLE_BT = 1091
        private const val BLE_SERVICE_NAME = "Ptlbs"
        private const val SCAN_PERIOD = 5000
        private const val TAG = "Bluetooth"
        /**
         * CCCD is the standard Client Characteristic Configuration Descriptor (0x2902) used to
         * switch notifications on.
         */
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        val RX_SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val RX_CHAR_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val TX_CHAR_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        /**
         * This caps each write to the RX characteristic.
         */
        private const val MAX_PACKET_SIZE = 20 // value in bytes
    }
}

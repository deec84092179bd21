/*
 * Shows the parker's parking card as a QR code, sends the card's value to a parking terminal over
 * Bluetooth LE, and reports the terminal's reply in dialogs. Profile callbacks fill in the card
 * data and keep the QR value in mParkingCard. onResume asks the manager to start Bluetooth, and a
 * scan starts from either the 1091 activity result or a permission-granted bus event.
 * isServiceStarted blocks a second scan until a scan-completed or terminal-not-found event clears
 * it. Once connected, the card goes out with no session; the decoded reply either triggers a guest
 * retry or ends the conversation and finishes the activity.
 */
package com.brasator.view.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil

import com.afollestad.materialdialogs.MaterialDialog
import com.google.zxing.EncodeHintType
import com.brasator.R
import com.brasator.api.events.BluetoothConnectedEvent
import com.brasator.api.events.BluetoothConversationEndedEvent
import com.brasator.api.events.BluetoothMessageReceiveEvent
import com.brasator.api.events.BluetoothPermissionGrantedEvent
import com.brasator.api.events.BluetoothScanCompletedEvent
import com.brasator.api.events.BluetoothTerminalNotFoundEvent
import com.brasator.api.response.profile.CommonProfileResponse
import com.brasator.api.response.profile.ParkerProfileResponse
import com.brasator.common.ble.PTBluetoothManager
import com.brasator.common.ble.entity.BLETextMessage
import com.brasator.common.ble.enums.BLEMessage
import com.brasator.common.ble.enums.BLESession
import com.brasator.common.ble.response.BluetoothTerminalResponse
import com.brasator.databinding.ViewParkingCardBinding
import com.brasator.extensions.convertCmToDpRounded
import com.brasator.extensions.deserialize
import com.brasator.model.EmptyModel
import com.brasator.util.Translator
import com.squareup.otto.Subscribe

import java.io.IOException

import net.glxn.qrgen.android.QRCode

class ParkingCardView : AbstractView<EmptyModel>(), View.OnClickListener {

    companion object {
        /**
         * Side length of the QR code in centimetres; initQRCode converts it with
         * convertCmToDpRounded and uses the result for both width and height.
         */
        private const val QR_CODE_DIMENS_CM = 2.5
    }

    private lateinit var binding: ViewParkingCardBinding
    /**
     * Set when a scan is requested and cleared by the scan-completed or terminal-not-found events;
     * onResume and onPermissionAlreadyGranted check it, and onDestroy uses it to stop a running
     * scan.
     */
    private var isServiceStarted = false

    var mPTBluetoothManager: PTBluetoothManager? = null
    /**
     * QR value sent to the terminal as identification; while it is null, no identification request
     * is sent.
     */
    var mParkingCard: String? = null

    override fun onChangedParkerProfileData(item: ParkerProfileResponse?) {
        super.onChangedParkerProfileData(item)

        // A null qrCode yields a null bitmap, which shows the error snackbar and leaves the
        // previously set image unchanged.
        val bitmap: Bitmap? = initQRCode(item?.parkingCard?.qrCode)
        mParkingCard = item?.parkingCard?.qrCode

        if (bitmap == null) {
            showSnackbar(Translator.getInstance().getString("str_err_unexpected"))
        } else {
            binding.viewParkingCardQrCode.setImageBitmap(bitmap)
        }

        binding.representativeQrId.text = item?.parkingCard?.representativeQRId
    }

    /**
     * Null profile data is ignored, so the name shown before stays in place.
     */
    override fun onChangedCommonProfileData(item: CommonProfileResponse?) {
        super.onChangedCommonProfileData(item)
        item?.also {
            binding.viewParkingCardUsername.text = it.fullName
        }
    }

    /**
     * Inflates the layout into mViewContainer as a side effect and reports true; every use of the
     * lateinit binding depends on this having run first.
     */
    override fun isBound(): Boolean = true.also {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true)
    }

    override fun enableScroll(): Boolean = false

    override fun updateUI() {

    }

    override fun initUI() {
        binding.apply {
            infoText.text = getString("str_parking_feature_info")
        }
        mPTBluetoothManager = PTBluetoothManager()
    }

    override fun onResume() {
        super.onResume()
        // Registered on the bus now, so the answer of startBluetooth arrives here.
        if (!isServiceStarted && mPTBluetoothManager?.checkDeviceBluetoothSupport() == true) {
            mPTBluetoothManager?.startBluetooth(this)
        }
    }

    private fun initQRCode(stringValueOfQRCode: String?): Bitmap? {
        // Returns null for a null value; otherwise the bitmap is square, pixelSize on each side,
        // with the ZXing MARGIN hint set to 1.
        stringValueOfQRCode ?: return null

        val pixelSize = QR_CODE_DIMENS_CM.convertCmToDpRounded(mActivity)

        return QRCode.from(stringValueOfQRCode)
            .withSize(pixelSize, pixelSize)
            .withHint(EncodeHintType.MARGIN, 1)
            .bitmap()
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.view_parking_card

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    override fun getTitle(): String = getString("str_header_parking_card")

    override fun subscribe(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only this request code with RESULT_OK continues to the scan; other codes or results
            // are ignored.
            1091 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onPermissionAlreadyGranted()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A scan still looking for the terminal stops with the card.
        if (isServiceStarted) {
            mPTBluetoothManager?.scanLeDevice(false)
        }
        // The GATT connection is closed on every destroy, whether or not a scan ever ran.
        mPTBluetoothManager?.disconnectGattService()
    }

    private fun onPermissionAlreadyGranted() {
        // The flag is set before scanning, so a second call from the activity result or the bus
        // event returns early instead of starting another scan.
        if (isServiceStarted) return
        isServiceStarted = true
        binding.bluetoothProgress.visibility = View.VISIBLE
        mPTBluetoothManager?.scanLeDevice(true)
    }

    @Subscribe
    fun onBluetoothScanCompletedEvent(event: BluetoothScanCompletedEvent) {
        log("Scan completed")
        // Clearing the flag lets the next onResume or permission event start a fresh scan.
        isServiceStarted = false
        binding.bluetoothProgress.visibility = View.GONE
    }

    @Subscribe
    fun onBluetoothTerminalNotFoundEvent(event: BluetoothTerminalNotFoundEvent) {
        log("Bluetooth responding device not found")
        isServiceStarted = false
        binding.bluetoothProgress.visibility = View.GONE
    }

    @Subscribe
    fun onBluetoothConnectedEvent(event: BluetoothConnectedEvent) {
        runOnUiThread {
            binding.bluetoothProgress.visibility = View.GONE
            Toast.makeText(context, "Connected!", Toast.LENGTH_LONG).show()
            // The identification request goes out only when a card value is known, with
            // BLESession.None so the terminal chooses how to treat the parker.
            mParkingCard?.let {
                mPTBluetoothManager?.sendIdentificationRequest(it, BLESession.None)
            }


        }
    }

    @Subscribe
    @Throws(IOException::class, ClassNotFoundException::class)
    fun onBluetoothMessageReceivedEvent(event: BluetoothMessageReceiveEvent) {
        val response = event.message
        // The payload is deserialized by class name; if it yields null, no dialog is shown at all.
        val terminalResponse = response.deserialize(
            BluetoothTerminalResponse::class.java.name
        ) as BluetoothTerminalResponse?
        val textMessage = getBLEMessage(terminalResponse)
        terminalResponse?.let {
            // This reply is the only one that keeps the connection open: closing its dialog
            // resends the card with BLESession.Guest. Every other reply, guest ones included, ends
            // the conversation when its dialog closes.
            if (
                it.session == BLESession.Subscription &&
                it.message == BLEMessage.NoFreeParkingBays &&
                it.allowGuestSessions
            )
            {
                runOnUiThread {
                    showDialog(
                        textMessage?.title,
                        textMessage?.message,
                        object : BluetoothMessageDialogCallback {
                            override fun onClose() {
                                mParkingCard?.let {
                                    mPTBluetoothManager?.sendIdentificationRequest(
                                        it,
                                        BLESession.Guest
                                    )
                                }
                            }
                        })
                }
            } else {
                runOnUiThread {
                    showDialog(
                        textMessage?.title,
                        textMessage?.message,
                        object : BluetoothMessageDialogCallback {
                            override fun onClose() {
                                // Closing tears down in this order: GATT disconnect, Bluetooth
                                // off, BluetoothConversationEndedEvent on the bus (which hides the
                                // progress view here as well), then the activity finishes.
                                mPTBluetoothManager?.disconnectGattService()
                                mPTBluetoothManager?.disableBluetooth()
                                mBus.post(BluetoothConversationEndedEvent())
                                activity?.finish()
                            }
                        })
                }
            }
        }
    }

    @Subscribe
    fun onBluetoothConversationEndedEvent(event: BluetoothConversationEndedEvent) {
        // Besides other posters, this fragment posts the event itself from the ending dialog path.
        binding.bluetoothProgress.setVisibility(View.GONE)
    }

    @Subscribe
    fun onBluetoothPermissionGrantedEvent(event: BluetoothPermissionGrantedEvent) {
        onPermissionAlreadyGranted()
    }


    private fun showDialog(title: String?, message: String?, callback: BluetoothMessageDialogCallback) {
        val context = requireContext()
        MaterialDialog(context).show {
            title(text = title)
            message(text = message)
            // The dialog cannot be cancelled, so the callback runs only through the OK button.
            cancelable(false)
            positiveButton(text = getString("str_ok")) {
                callback.onClose()
                it.dismiss()
            }
        }
    }

    interface BluetoothMessageDialogCallback {
        fun onClose()
    }

    /**
     * The guest text is set first and then replaced by any matched message, so it survives only
     * when the message falls into the else branch. For example, a Guest session with
     * PendingCharges shows "Unpaid charge". A null response, or an unmatched message outside a
     * guest session, returns null.
     */
    private fun getBLEMessage(response: BluetoothTerminalResponse?): BLETextMessage? {
        var textMessage: BLETextMessage? = null
        response?.also {
            if (it.session == BLESession.Guest) {
                textMessage = BLETextMessage("Park as guest", "Welcome. Please proceed.")
            }
            when (it.message) {
                BLEMessage.OutOfOrder -> textMessage =
                    BLETextMessage("Out of Order", "Sorry, the device is out of order.")
                // For a Subscription session, the text depends on allowGuestSessions: with guests
                // allowed it asks for confirmation, matching the receiver's guest-retry branch,
                // and without them it only reports the group as full. Any other session gets the
                // general no-spaces text.
                BLEMessage.NoFreeParkingBays -> textMessage =
                    if (it.session == BLESession.Subscription) {
                        if (it.allowGuestSessions)
                            BLETextMessage(
                                "Subscription group is full",
                                "No parking space available in your subscription group. You can park as a guest but charges might be due. Please confirm or cancel parking as guest."
                            )
                        else
                            BLETextMessage(
                                "Subscription group is full",
                                "No parking space available in your subscription group."
                            )
                    } else
                        BLETextMessage(
                            "No spaces available",
                            "No parking spaces available at the moment. Only subscriptions and bookings allowed."
                        )
                BLEMessage.FacilityClosed -> textMessage = BLETextMessage(
                    "Facility is closed",
                    "The facility is closed. Only subscriptions and bookings allowed."
                )
                BLEMessage.InvalidData -> textMessage =
                    BLETextMessage(
                        "Identification Error",
                        "Please try again or contact the parking administrator."
                    )
                BLEMessage.NoPendingCharges -> textMessage = BLETextMessage(
                    "Identification successful",
                    "Thank you for your stay! Please proceed to the exit."
                )
                BLEMessage.PendingCharges -> textMessage =
                    BLETextMessage("Unpaid charge", "Please pay for your parking stay.")
                else -> {
                }
            }
        }
        return textMessage
    }
}

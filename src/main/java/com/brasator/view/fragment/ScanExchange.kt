/*
 * Screen that looks up an exchange parking by zone, either from a typed zone number or from a
 * scanned QR code. The typed path runs from the confirm button or the keyboard's Done/Search
 * action. The scan path clears the shared ScanResult, opens ScannerActivity and picks up the read
 * code in onResume. Both paths end in search, which posts a SearchParkingByZoneRequest on the
 * event bus and marks a search as pending. The @Subscribe handlers act only while one is pending.
 * A found parking opens PayExchangeBookingView; a failed, not-found or precondition-failed reply
 * shows the incorrect-zone error.
 */
package com.brasator.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.brasator.R
import com.brasator.api.events.ApiResponseNotFoundEvent
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.payment.SearchParkingByZoneRequest
import com.brasator.api.response.ParkingShortInfoResponse
import com.brasator.databinding.ViewScanExchangeBinding
import com.brasator.model.EmptyModel
import com.brasator.model.ScanResult
import com.brasator.util.I18
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.brasator.view.activity.ScannerActivity
import com.brasator.view.fragment.payment.AbstractBookingView
import com.brasator.view.fragment.payment.PayExchangeBookingView
import com.squareup.otto.Subscribe

/**
 * Finds an exchange parking by its zone: the user types the zone number or scans the zone's QR
 * code. The parking found opens in the exchange payment.
 */
class ScanExchange : AbstractView<EmptyModel>(), View.OnClickListener {

    /**
     * Assigned in isBound; being lateinit, any read before that inflation throws.
     */
    private lateinit var binding: ViewScanExchangeBinding

    /** The zone of the search in flight; null while none is. */
    private var mSearchedZone: String? = null
    /**
     * True from posting a request until its first reply or failure event; the handlers ignore bus
     * events when it is false, so a late or second event changes nothing.
     */
    private var mSearchPending = false

    override fun getTitle(): String = getString(I18.Payment.TAB_TITLE_EXCHANGE)

    override fun isBound(): Boolean {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true)
        return true
    }

    override fun getLayoutId(): Int = R.layout.view_scan_exchange

    override fun subscribe(): Boolean = true

    override fun initUI() {
        binding.scanExchangeTitle.text = getString(I18.Payment.LABEL_SCAN_EXCHANGE)
        binding.enterZoneNumberText.text = getString(I18.STR_ENTER_ZONE_NUMBER)
        binding.zoneNumberTil.hint = getString(I18.STR_ZONE_NUMBER)
        binding.zoneInfoSmallText.text = getString(I18.Payment.EXPLANATION_TEXT_PAY_EXCHANGE)
        binding.scanExchangeConfirmButton.text = getString(I18.STR_CONFIRM)

        binding.exchangeScanButton.setOnClickListener(this)
        binding.scanExchangeConfirmButton.setOnClickListener(this)
        // Done and Search both run the typed search and return true to consume the action; other
        // actions return false and keep their default handling.
        binding.zoneNumberInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByZoneNumber()
                true
            } else false
        }
    }

    override fun updateUI() {}

    override fun onResume() {
        super.onResume()
        // Back from ScannerActivity: a read code searches at once.
        val scanned = ScanResult.instance.scanResultJson
        if (scanned != null) {
            // Cleared before searching so that a later resume does not search the same code again.
            ScanResult.instance.reset()
            search(null, scanned)
        }
    }

    override fun onClick(v: View) {
        if (!canPerformClick()) return
        when (v.id) {
            R.id.exchange_scan_button -> {
                // Cleared before opening the scanner so a stale result is not taken for the new
                // scan on return.
                ScanResult.instance.reset()
                openActivity(ScannerActivity::class.java)
            }
            R.id.scan_exchange_confirm_button -> searchByZoneNumber()
        }
    }

    private fun searchByZoneNumber() {
        // Missing text becomes an empty, trimmed string; only a value that passes the NOT_EMPTY
        // check hides the keyboard and searches, otherwise validate handles zoneNumberTil.
        val zoneNumber = binding.zoneNumberInput.text?.toString()?.trim() ?: ""
        if (validate(PTValidator.instance, zoneNumber, ValidatorType.NOT_EMPTY, binding.zoneNumberTil)) {
            hideSoftKeyboard()
            search(zoneNumber, null)
        }
    }

    private fun search(zoneNumber: String?, qrCodeJSON: String?) {
        val request = SearchParkingByZoneRequest()
        request.zoneNumber = zoneNumber
        request.qrCodeJSON = qrCodeJSON
        // Null for a QR search; showIncorrectZone and the PARKING_ZONE argument both depend on
        // this.
        mSearchedZone = zoneNumber
        mSearchPending = true
        showProgressIndicator()
        mBus.post(request)
    }

    @Subscribe
    fun onParkingFound(response: ParkingShortInfoResponse) {
        if (!mSearchPending) return
        mSearchPending = false
        hideProgressIndicator()

        // A reply flagged unsuccessful and a successful one without a parkingId are treated alike,
        // as an unknown zone.
        if (!response.isSuccessful || response.parkingId == null) {
            showIncorrectZone()
            return
        }

        val args = Bundle()
        args.putString(AbstractBookingView.PARKING_ID, response.parkingId)
        // A search by QR code knows no zone number, so no zone row is shown then.
        args.putString(AbstractBookingView.PARKING_ZONE, mSearchedZone)
        args.putSerializable(AbstractBookingView.PARKING_INFO_KEY, response)
        // The reply goes both as the view's model and, under PARKING_INFO_KEY, inside the
        // arguments.
        openView(PayExchangeBookingView::class.java, response, args, true)
    }

    @Subscribe
    fun onPreconditionFailed(event: ApiResponsePreconditionFailedEvent) = onSearchFailed()

    @Subscribe
    fun onNotFound(event: ApiResponseNotFoundEvent) = onSearchFailed()

    /**
     * Shared by both failure events; the pending guard keeps a failure that arrives after the
     * reply from showing an error.
     */
    private fun onSearchFailed() {
        if (!mSearchPending) return
        mSearchPending = false
        hideProgressIndicator()
        showIncorrectZone()
    }

    private fun showIncorrectZone() {
        val message = getString(I18.Payment.INCORRECT_ZONE)
        // A typed zone gets the error under its input field; a QR search has no field to mark, so
        // the error shows generally.
        if (mSearchedZone != null) {
            binding.zoneNumberTil.error = message
        } else {
            showError(message)
        }
    }
}

/*
 * Screen that starts an off-street parking from a plate picked in a spinner and a ticket QR code
 * read by ScannerActivity. The spinner is filled from the shared view models, once in initUI and
 * again whenever the plates data changes. createParkingInProgress needs both values. When the
 * ticket is missing it opens the scanner, and onResume continues with the scanned ticket, so
 * confirm, scan and return proceed without a second tap. The request goes out on the event bus.
 * Its reply or failure event clears the pending flag and the ticket, and a successful reply opens
 * PayOffstreetBookingView.
 */
package com.brasator.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.brasator.R
import com.brasator.api.events.ApiResponseNotFoundEvent
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.CreateParkingInProgressRequest
import com.brasator.api.response.ParkingInProgress
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.databinding.ViewScanOffstreetBinding
import com.brasator.enums.ProfileType
import com.brasator.model.EmptyModel
import com.brasator.model.ScanResult
import com.brasator.util.I18
import com.brasator.view.activity.ScannerActivity
import com.brasator.view.fragment.payment.PayOffstreetBookingView
import com.squareup.otto.Subscribe

/**
 * Starts an off-street parking: the user picks the car's plate and scans the ticket's QR code.
 * The parking session the server creates opens in the off-street payment.
 */
class ScanOffstreet : AbstractView<EmptyModel>(), View.OnClickListener {

    private lateinit var binding: ViewScanOffstreetBinding

    /** The ticket read by ScannerActivity; null until one is scanned. */
    private var mTicketQRJSON: String? = null
    /**
     * True only between posting a request and its first reply or failure event; each handler
     * returns at once otherwise.
     */
    private var mRequestPending = false

    override fun getTitle(): String = getString(I18.Payment.TAB_TITLE_OFFSTREET)

    override fun isBound(): Boolean {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true)
        return true
    }

    override fun getLayoutId(): Int = R.layout.view_scan_offstreet

    override fun subscribe(): Boolean = true

    override fun initUI() {
        binding.scanOffstreetTitle.text = getString(I18.Payment.LABEL_SCAN_OFFSTREET)
        binding.chooseLicensePlateText.text = getString(I18.STR_ENTER_PLATE)
        binding.licensePlateSmallText.text = getString(I18.Payment.LABEL_LICENSE_PLATE)
        binding.offstreetInfoSmallText.text = getString(I18.STR_SCAN_TICKET_DESCRIPTION)
        binding.scanOffstreetConfirmButton.text = getString(I18.STR_CONFIRM)

        binding.offstreetScanButton.setOnClickListener(this)
        binding.scanOffstreetConfirmButton.setOnClickListener(this)

        // Filling here covers plates already loaded; onChangedPlatesData refills once they change
        // later.
        fillPlates()
    }

    override fun updateUI() {}

    override fun onChangedPlatesData(getPlatesResponse: GetPlatesResponse) {
        fillPlates()
    }

    /**
     * The spinner lists the user's plates; the default plate of the current profile is selected.
     */
    private fun fillPlates() {
        // Until the view models are initialized the spinner is left empty; a later plates change
        // fills it.
        if (!viewModelProvider.isInitialized) return
        // A null list gives an empty spinner, and null entries are dropped so the adapter and
        // indexOf work on real strings.
        val plates = viewModelProvider.platesVM.platesNumbersList?.filterNotNull() ?: emptyList()
        val adapter = ArrayAdapter(mContext, android.R.layout.simple_spinner_item, plates)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.licensePlateSpinner.adapter = adapter
        // The profile type picks whose default plate to preselect: the business profile for
        // BUSINESS, the personal one for any other type.
        val default = if (viewModelProvider.parkerProfileVM.getNonNullProfileType() == ProfileType.BUSINESS)
            viewModelProvider.businessProfileVM.getPlateText(viewModelProvider.platesVM)
        else
            viewModelProvider.personalProfileVM.getPlateText(viewModelProvider.platesVM)
        val index = plates.indexOf(default)
        // A default that is null or not in the list gives -1, and the selection is left as the
        // spinner has it.
        if (index >= 0) binding.licensePlateSpinner.setSelection(index)
    }

    override fun onResume() {
        super.onResume()
        // Back from ScannerActivity: keep the ticket and go on if a plate is chosen.
        val scanned = ScanResult.instance.scanResultJson
        if (scanned != null) {
            ScanResult.instance.reset()
            // Stored before continuing, so that when no plate is chosen the ticket is kept for the
            // next confirm instead of being lost.
            mTicketQRJSON = scanned
            createParkingInProgress()
        }
    }

    override fun onClick(v: View) {
        if (!canPerformClick()) return
        when (v.id) {
            R.id.offstreet_scan_button -> openScanner()
            R.id.scan_offstreet_confirm_button -> createParkingInProgress()
        }
    }

    private fun openScanner() {
        ScanResult.instance.reset()
        openActivity(ScannerActivity::class.java)
    }

    /**
     * Needs a plate (else the form's error shows) and a scanned ticket (else the scanner opens).
     */
    private fun createParkingInProgress() {
        // selectedItem is null when the spinner is empty, which the check below treats like an
        // empty plate.
        val plate = binding.licensePlateSpinner.selectedItem as String?
        if (plate.isNullOrEmpty()) {
            showError(getString(I18.STR_ENTER_PLATE))
            return
        }
        val ticket = mTicketQRJSON
        if (ticket == null) {
            // Opening the scanner instead of showing an error lets onResume resume this method
            // with the new ticket.
            openScanner()
            return
        }

        val request = CreateParkingInProgressRequest()
        request.licensePlate = plate
        request.ticketQRJSON = ticket
        mRequestPending = true
        showProgressIndicator()
        mBus.post(request)
    }

    @Subscribe
    fun onParkingInProgressCreated(response: ParkingInProgress) {
        if (!mRequestPending) return
        mRequestPending = false
        hideProgressIndicator()
        // A ticket is used once: a failed or finished attempt needs a new scan.
        mTicketQRJSON = null

        // Any reply clears the ticket, even an unsuccessful one; only a successful reply goes on
        // to the payment view.
        if (!isResponseSuccessful(response)) return

        val args = Bundle()
        args.putSerializable(PayOffstreetBookingView.PARKING_IN_PROGRESS, response)
        // No model is passed; the payment view gets the session only through PARKING_IN_PROGRESS
        // in the arguments.
        openView(PayOffstreetBookingView::class.java, null, args, true)
    }

    @Subscribe
    fun onPreconditionFailed(event: ApiResponsePreconditionFailedEvent) {
        if (!mRequestPending) return
        mRequestPending = false
        // Cleared as in the reply handler, so the next attempt asks for a fresh scan.
        mTicketQRJSON = null
        hideProgressIndicator()
        // The server's status message is shown when there is one, else the generic try-again text.
        showError(event.statusMessage ?: getString("str_action_try_again"))
    }

    @Subscribe
    fun onNotFound(event: ApiResponseNotFoundEvent) {
        if (!mRequestPending) return
        mRequestPending = false
        mTicketQRJSON = null
        hideProgressIndicator()
        // Same cleanup as the precondition failure, but always with the generic try-again error.
        showTryAgainError()
    }
}

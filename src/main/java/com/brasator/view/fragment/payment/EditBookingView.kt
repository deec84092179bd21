/*
 * Shows a parking already in progress as read-only, with its period, time remaining and expiry
 * notice, and offers to extend it. initUI runs the base setup first and then fills the fields from
 * the view model's parkingInProgress. The extend button opens ExtendBookingView with the parking's
 * id, zone, mModel and the parking in progress in a bundle. Every click goes to super.onClick
 * before the ids handled here, and the leave button has no branch of its own. Each @Subscribe
 * method takes one Otto bus event type and passes it to the matching base-class handler.
 */
package com.brasator.view.fragment.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.brasator.R
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.response.LeaveParkingInProgressResponse
import com.brasator.api.response.ParkingInProgress
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.PayBookingResponse
import com.brasator.api.response.profile.AddPlateResponse
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.common.ExceptionHandler
import com.brasator.enums.ParkingType
import com.brasator.util.DateUtil
import com.brasator.view.activity.FullParkingDescriptionActivity
import com.squareup.otto.Subscribe

import java.text.ParseException

class EditBookingView : AbstractBookingView() {

    override fun initUI() {
        super.initUI()

        bookingViewModel?.parkingInProgress?.let { parkingInProgress ->
            setViewForEdit(parkingInProgress)
        }
    }

    override fun getTitle(): String {
        return getString("str_extend_parking")
    }

    override fun onParkingInfoButtonClicked() {
        bookingViewModel?.parkingId?.let { parkingId ->
            val bundle = Bundle()
            bundle.putString("parking_id", parkingId)
            openActivity(FullParkingDescriptionActivity::class.java, bundle)
        }
    }

    /**
     * Chooses the period and leave time from one of two branches, writes them to the text fields
     * and the view model, then switches the layout from booking mode to edit mode.
     */
    private fun setViewForEdit(parkingInProgress: ParkingInProgress) {

        bookingViewModel?.licensePlate?.set(parkingInProgress.licensePlate ?: "")

        // All three stay null if the branch that runs finds no duration. They are then passed on
        // as null.
        var from: String? = null
        var until: String? = null
        var leavePeriod: Long? = null
        // With extensions, the period runs from the original start to the end of the last extension
        if (parkingInProgress.extensions?.isNotEmpty() == true) {
            val extension = parkingInProgress.lastExtension()

            from = parkingInProgress.duration?.from

            until = extension?.duration?.let { duration ->
                extension.duration?.until
            }

            // Uses the leave time summed over all extensions instead of the base duration's
            // leavePeriod.
            leavePeriod = parkingInProgress.leavePeriodForAllExtensions
        }

        // This is the exact opposite of the test above, so exactly one of the two branches runs.
        if (parkingInProgress.extensions.isNullOrEmpty()) {

            if (parkingInProgress.duration != null) {
                from = parkingInProgress.duration?.from
                until = parkingInProgress.duration?.until
            }

            if (parkingInProgress.duration?.leavePeriod != null) {
                leavePeriod = parkingInProgress.duration?.leavePeriod
            }
        }

        binding.viewPayBookingEtDurationFrom.setText(DateUtil.getBookingDate(from))
        binding.viewPayBookingEtDurationUntil.setText(DateUtil.getBookingDate(until))

        // If parsing fails, the text fields set above keep their values. A failure on from also
        // skips setting untilDateTime, because the throw jumps past it.
        try {
            bookingViewModel?.fromDateTime?.set(DateUtil.fromISO8601DateTimeToCal(from))
            bookingViewModel?.untilDateTime?.set(DateUtil.fromISO8601DateTimeToCal(until))
        } catch (e: ParseException) {
            ExceptionHandler.Handle(e)
        }

        // The remaining-time label is written only when a leave period is known.
        leavePeriod?.let {
            binding.timeRemainingNumber.text = DateUtil.getDurationFromMilliseconds(it)
        }
        // The expiry notice puts the same until date shown in the Until field into the
        // str_meeter_expires template.
        binding.expirationNoticeMessage.text = String.format(getString("str_meeter_expires"), DateUtil.getBookingDate(until))

        binding.bookingDetails.visibility = View.GONE
        binding.payButtonPlaceholder.visibility = View.GONE
        binding.okButtonPlaceholder.visibility = View.GONE
        binding.timeRemainingMessage.text = getString("str_time_remaining")
        binding.bookingEditSection.visibility = View.VISIBLE
        binding.extendBookingBtn.text = getString("str_extend")
        binding.leaveBookingBtn.text = getString("str_leave")
        binding.extendButtonsPlaceholder.visibility = View.VISIBLE
        binding.extendBookingBtn.setOnClickListener(this)
        binding.leaveBookingBtn.setOnClickListener(this)

        // Locks the plate and both date fields so the parking in progress can't be edited here.
        disableAllFieldsForEditing()

        // This must come after the VISIBLE assignment above. For on-street parking it hides the
        // extend and leave row again.
        if (parkingInProgress.parkingType == ParkingType.ONSTREET) {
            binding.extendButtonsPlaceholder.visibility = View.GONE
        }
    }

    /**
     * Overrides the base hook with an empty body, so this screen sends no request through it.
     */
    override fun sendServerRequest() {}

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.extend_booking_btn -> {
                val bundle = Bundle()
                bundle.putString("parking_id", bookingViewModel?.parkingId)
                bundle.putString("parking_zone", bookingViewModel?.parkingZone)
                bundle.putSerializable("parking_info_key", mModel)
                bundle.putSerializable("parking_in_progress", bookingViewModel?.parkingInProgress)
                // Hands all parking context to the next view through the bundle, because that view
                // reads its parking in progress from it.
                openNewView(ExtendBookingView::class.java, mModel, bundle, true)
            }
            R.id.view_pay_booking_btn -> {
                // The result is nullable, and a missing view model counts as invalid. An error
                // appears only when no card text is shown, so other validation failures stay
                // silent here.
                val valid = bookingViewModel?.validateFieldsForPay()
                if (valid == true) {
                    sendPayment()
                } else if (TextUtils.isEmpty(binding.creditCardInfo.text.toString())) {
                    showError("Please, select credit card to proceed payment.")
                }
            }
            R.id.view_ok_booking_btn -> {
                goToBookings()
            }
        }
    }

    private fun disableAllFieldsForEditing() {
        binding.viewPayBookingEtLicensePlate.isEnabled = false
        binding.viewPayBookingEtDurationFrom.isEnabled = false
        binding.viewPayBookingEtDurationUntil.isEnabled = false
    }

    /**
     * Subscriber methods are matched by parameter type. Each one here only forwards its event to
     * the base class.
     */
    @Subscribe
    fun onPayBookingResponse(response: PayBookingResponse) {
        super.onPayBookingResponseReceived(response)
    }

    @Subscribe
    fun onPayParkingInProgressExtension(response: ParkingInProgress) {
        super.onPayParkingInProgressExtensionReceived(response)
    }

    @Subscribe
    fun onLeaveParkingInProgressResponse(response: LeaveParkingInProgressResponse) {
        super.onLeaveParkingInProgressResponseReceived(response)
    }

    @Subscribe
    fun onPersonalProfileResponse(response: PersonalProfileResponse) {
        super.onPersonalProfileResponseReceived(response)
    }

    @Subscribe
    fun onBusinessProfileResponse(response: BusinessProfileResponse) {
        super.onBusinessProfileResponseReceived(response)
    }

    @Subscribe
    fun onGetPlatesResponse(response: GetPlatesResponse) {
        super.onGetPlatesResponseReceived(response)
    }

    @Subscribe
    fun onApiPreconditionFailed(event: ApiResponsePreconditionFailedEvent) {
        super.onApiPreconditionFailedReceived(event)
    }

    @Subscribe
    fun onAddPlateResponse(response: AddPlateResponse) {
        super.onAddPlateResponseReceived(response)
    }

    @Subscribe
    fun onMakeBookingResponse(response: BookingResponse) {
        super.onMakeBookingResponseReceived(response)
    }
}

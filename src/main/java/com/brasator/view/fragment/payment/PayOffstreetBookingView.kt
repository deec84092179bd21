/*
 * Runs the payment screen for an off-street parking session that arrives as a serialized
 * ParkingInProgress argument. initUI fills the form from that session and posts an update and a
 * parking lookup on the event bus. Bus replies then fill in the parking header and the amount due,
 * and enable paying when the amount is positive. When the payment status becomes PAYED, the
 * booking form is swapped for a thank-you section. The chosen card lives in mCreditCardSelected,
 * which both the profile default and the card chooser write, and every update and payment depends
 * on it being set.
 */
package com.brasator.view.fragment.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brasator.R
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.ParkingSearchByIdRequest
import com.brasator.api.request.PayParkingInProgressRequest
import com.brasator.api.request.UpdateParkingInProgressRequest
import com.brasator.api.response.ParkingInProgress
import com.brasator.api.response.ParkingShortInfoResponse
import com.brasator.api.response.profile.GetCreditCardsResponse
import com.brasator.custom.ParkingCommonInfoSection
import com.brasator.databinding.ViewPayOffstreetBinding
import com.brasator.enums.PaymentStatus
import com.brasator.enums.ProfileType
import com.brasator.extensions.fitLongText
import com.brasator.extensions.formatAsCurrency
import com.brasator.model.EmptyModel
import com.brasator.model.MaskedCreditCard
import com.brasator.model.Payment
import com.brasator.util.DateUtil
import com.brasator.util.DialogUtil
import com.brasator.view.activity.FullParkingDescriptionActivity
import com.brasator.view.activity.ParkingCardActivity
import com.brasator.view.dialogs.AddCreditCardDialog
import com.brasator.view.fragment.AbstractView
import com.squareup.otto.Subscribe

class PayOffstreetBookingView : AbstractView<EmptyModel>() {
    private lateinit var binding: ViewPayOffstreetBinding

    companion object {
        /**
         * Key under which the parking id is passed to FullParkingDescriptionActivity;
         * PARKING_IN_PROGRESS is the argument key read in initUI.
         */
        const val PARKING_ID = "parking_id"
        const val PARKING_IN_PROGRESS = "parking_in_progress"
    }

    /**
     * Stays null when the fragment has no session argument; in that case every request below is
     * posted with a null id.
     */
    private var parkingInProgress: ParkingInProgress? = null
    /**
     * Must be non-null for validateFieldsForPay to pass, so no update or payment is sent without a
     * card.
     */
    private var mCreditCardSelected: MaskedCreditCard? = null

    /**
     * Filled by onParkingShortInfoResponse; until then the info button does nothing.
     */
    private var parkingId: String? = null
    override fun getLayoutId(): Int {
        return R.layout.view_pay_offstreet
    }

    override fun subscribe(): Boolean {
        return true
    }

    override fun updateUI() {
    }

    /**
     * Re-reading the default card here also resets mCreditCardSelected, so a card picked earlier
     * in the chooser dialog is replaced by the profile default.
     */
    override fun onChangedCreditCardData(response: GetCreditCardsResponse) {
        super.onChangedCreditCardData(response)
        val cardText = getDefaultCreditCardByProfile()
        binding.creditCardInfo.text = cardText
    }

    /**
     * Has a side effect: for PERSONAL and BUSINESS profiles it stores that profile's default card
     * in mCreditCardSelected and returns the display text. Any other profile type returns null and
     * leaves the stored card untouched.
     */
    private fun getDefaultCreditCardByProfile(): String? {
        return when (viewModelProvider.parkerProfileVM.getNonNullProfileType()) {
            ProfileType.PERSONAL -> {
                val text =
                    viewModelProvider.personalProfileVM.getCreditCardText(viewModelProvider.creditCardsVM)
                val default =
                    viewModelProvider.personalProfileVM.getDefaultCreditCard(viewModelProvider.creditCardsVM)
                mCreditCardSelected = default
                return text
            }
            ProfileType.BUSINESS -> {
                val text =
                    viewModelProvider.businessProfileVM.getCreditCardText(viewModelProvider.creditCardsVM)
                val default =
                    viewModelProvider.businessProfileVM.getDefaultCreditCard(viewModelProvider.creditCardsVM)
                mCreditCardSelected = default
                return text
            }
            else -> null
        }
    }

    private fun getCreditCardsInHumanReadableFormat(): List<String> {
        return viewModelProvider.creditCardsVM.getCreditCardsInHumanReadableFormat()
    }

    /**
     * Every other method reads the lateinit binding, so this inflation into mViewContainer has to
     * happen before any of them runs.
     */
    override fun isBound(): Boolean {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            getLayoutId(), mViewContainer, true
        )
        return true
    }

    override fun getTitle(): String {
        return getString("str_payment_details")
    }

    /**
     * Order matters here: the session is read first because the labels, dates and update request
     * all depend on it, and the default card is stored before sendOffstreetUpdate validates.
     */
    override fun initUI() {
        if (arguments != null) {
            (arguments!!.getSerializable(PARKING_IN_PROGRESS) as ParkingInProgress?)?.let {
                parkingInProgress = it
            }
        }
        binding.parkingStayLabel.text = getString("str_stay")
        parkingInProgress?.licensePlate?.let { plate ->
            binding.viewPayOffstreetEtLicensePlate.setText(plate.fitLongText(20))
        }
        binding.viewPayOffstreetTilLicensePlate.hint = getString("str_pay_conf_license_plate")
        binding.viewPayOffstreetTilStartTime.hint = getString("str_date")
        binding.viewPayOffstreetTilDuration.hint = getString("str_duration")
        binding.viewPayOffstreetBtn.text = getString("str_pay")
        binding.leaveOffstreetBtn.text = getString("str_leave")
        binding.viewOkOffstreetBtn.text = getString("str_open_parking_card")
        binding.amountDueLabel.text = getString("str_amount")

        binding.discountCodeButton.text = getString("str_have_discount_code")
        binding.creditCardInfo.text = getDefaultCreditCardByProfile()
        binding.changeCreditCard.text = getString("str_change_your_card")

        // Stays disabled until onParkingShortInfoResponse finds a positive price.
        binding.viewPayOffstreetBtn.isEnabled = false

        binding.viewPayOffstreetBtn.setOnClickListener(this)
        binding.viewOkOffstreetBtn.setOnClickListener(this)
        binding.leaveOffstreetBtn.setOnClickListener(this)
        binding.changeCreditCard.setOnClickListener(this)
        binding.discountCodeButton.setOnClickListener(this)

        // validateFieldsForPay needs this start-time text and the duration text below to be
        // non-empty.
        binding.viewPayOffstreetEtStartTime.setText(
            DateUtil.getBookingDate(parkingInProgress?.duration?.from))
        val durationStart: Long? = parkingInProgress?.duration?.fromUtc
        val durationEnd: Long? = parkingInProgress?.duration?.untilUtc

        binding.viewPayOffstreetEtDuration.setText(DateUtil.getTimespanBetween(durationStart, durationEnd))

        // Posts an update only if the dates and a card are already present; otherwise nothing is
        // sent.
        sendOffstreetUpdate()

        // The lookup id is the session's parkingId, not the session id.
        mBus.post(ParkingSearchByIdRequest()
                .apply { id = parkingInProgress?.parkingId }
        )
    }

    /**
     * The leave button and the open-card button share the same action. For the pay button, failed
     * validation shows an error only when the card text is empty; a missing date or duration fails
     * silently.
     */
    override fun onClick(v: View) {
        if (!canPerformClick()) return
        when (v.id) {
            R.id.change_credit_card -> onChangeCreditCardClicked()
            R.id.leave_offstreet_btn, R.id.view_ok_offstreet_btn -> goToParkingCard()
            R.id.view_pay_offstreet_btn -> {
                if (validateFieldsForPay()) {
                    sendPayment()
                } else if (TextUtils.isEmpty(binding.creditCardInfo.text.toString())) {
                    showError("Please, select credit card to proceed payment.")
                }
            }
            R.id.discount_code_button -> onDiscountCodeClicked()
        }
    }

    private fun goToParkingCard() {
        finishAndOpenActivity(
            ParkingCardActivity::class.java)
    }

    /**
     * The progress indicator is hidden again by onPayOffstreetResponse or onApiPreconditionFailed.
     */
    private fun sendPayment() {
        showProgressIndicator()
        mBus.post(PayParkingInProgressRequest().apply {
            id = parkingInProgress?.id
        })
    }

    /**
     * The positive action shows the invalid-discount message without sending the entered code
     * anywhere.
     */
    private fun onDiscountCodeClicked() {
        DialogUtil.showDiscountDialog(requireActivity(),
            object : DialogUtil.OnDialogClickEvent {
                override fun onPositive() {
                    showError(getString("str_invalid_discount_code"))
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Calling getDefaultCreditCardByProfile first also resets the stored card to the default. Text
     * equal to "" opens the add-card dialog, while a null result from an unknown profile type
     * falls through to the chooser.
     */
    private fun onChangeCreditCardClicked() {
            if (getDefaultCreditCardByProfile() == "") {
                // If there is no fragment manager, the method returns without showing anything.
                AddCreditCardDialog().show(fragmentManager ?: return, "")
            } else {
                MaterialDialog(mContext).show {
                    title(text = getString("str_credit_card"))
                    // The chooser always starts on the first entry. The selected index is looked
                    // up by position in getCreditCardsList, so both lists must be in the same
                    // order.
                    listItemsSingleChoice(
                        items = getCreditCardsInHumanReadableFormat(),
                        initialSelection = 0,
                        selection = { _, index, text ->
                            binding.creditCardInfo.text = text
                            mCreditCardSelected = getSelectedCreditCardFromDialog(index)
                            sendOffstreetUpdate()
                        })
                    positiveButton(text = getString("str_ok"))
                    negativeButton(text = getString("str_cancel"))
                }
            }
    }

    /**
     * Opens the full description page only after the parking lookup has supplied an id.
     */
    private fun onParkingInfoButtonClicked() {
        if (parkingId != null) {
            val bundle = Bundle().apply {
                putString(PARKING_ID, parkingId)
            }
            openActivity(FullParkingDescriptionActivity::class.java, bundle)
        }
    }

    /**
     * Each update first goes through validation, so picking a card before the dates are filled
     * sends nothing.
     */
    private fun sendOffstreetUpdate() {
        if (validateFieldsForPay()) {
            requestUpdateOffstreet()
        }
    }

    /**
     * Returns true only when start time and duration are both non-empty and a card is selected.
     * For example, a filled start time with an empty duration returns false even if a card is set.
     */
    private fun validateFieldsForPay(): Boolean {

        val startTime = binding.viewPayOffstreetEtStartTime.text.toString()
        if(!TextUtils.isEmpty(startTime)) {
            val duration = binding.viewPayOffstreetEtDuration.text.toString()
            if (TextUtils.isEmpty(duration) || mCreditCardSelected == null) {
                return false
            } else {
                return true
            }
        } else {
            return false
        }
    }

    private fun requestUpdateOffstreet() {
        // Replaces the session's payment in place with the selected card, carrying over the
        // previous paymentRequestId so the server can match it. The mutated session is then sent
        // as the update body.
        parkingInProgress?.payment = Payment().apply {
            creditCard = mCreditCardSelected
            paymentRequestId = parkingInProgress?.payment?.paymentRequestId
        }

        mBus.post(
            UpdateParkingInProgressRequest()
                .apply {
                    id = parkingInProgress?.id
                    setUpdatedParkingInProgress(parkingInProgress)
                }
        )
    }

    /**
     * Handles ParkingInProgress replies from the bus. A successful PAYED reply switches to the
     * success section. Any other successful reply hides the pay button only when the price equals
     * 0.0. An unsuccessful reply shows the retry message.
     */
    @Subscribe
    fun onPayOffstreetResponse(response: ParkingInProgress) {
        hideProgressIndicator()
        if (response.isSuccessful) {
            if (response.paymentStatus == PaymentStatus.PAYED) {
                binding.bookingDetails.visibility = View.GONE
                binding.thankYouMessage.text = getString("str_thank")
                binding.paymentCompletedMessage.text = getString("str_payment_completed")
                binding.offstreetSuccessMessage.visibility = View.VISIBLE
                binding.paymentNoticeMessage.visibility = View.VISIBLE
                // Fills the leave-before message with the booking end time from the reply, not
                // from the stored session.
                binding.paymentNoticeMessage.text = String.format(
                    getString("str_leave_before"),
                    DateUtil.getBookingDate(
                        response.duration?.until
                    )
                )
                binding.rateParkingMessage.text = getString("str_rate")
                binding.payButtonPlaceholder.visibility = View.GONE
                binding.okButtonPlaceholder.visibility = View.VISIBLE

            } else {
                if (response.price?.amount?.equals(0.0) == true) {
                    binding.viewPayOffstreetBtn.isEnabled = false
                    binding.viewPayOffstreetBtn.visibility = View.INVISIBLE
                }
            }
        } else if (!response.isSuccessful) {
            showError(getString("str_action_try_again"))
        }
    }

    /**
     * Maps the known precondition codes to messages. Any other code only hides the progress
     * indicator.
     */
    @Subscribe
    fun onApiPreconditionFailed(event: ApiResponsePreconditionFailedEvent) {
        hideProgressIndicator()
        when (event.code) {
            230 -> showError("Parking session state invalid")
            204 -> showError(getString("str_price_changed_body"))
            202 -> showError("Not enough funds")
            203 -> showError(getString("str_payment_unsuccessful_body"))

            130 -> showError("Form invalid")

        }
    }

    /**
     * Successful replies store the parking id and set the header. The amount shown comes from the
     * stored session, not from this reply; a missing price is shown as 0.0.
     */
    @Subscribe
    fun onParkingShortInfoResponse(response: ParkingShortInfoResponse) {
        if (response.isSuccessful) {
            parkingId = response.parkingId

            response.parkingType?.let {
                binding.parkingTypeLabel.text = getString(response.parkingType?.localizationKey)
            }
            binding.parkingCommonInfoSection.setUpParkingCommonInfoSection(
                response.thumbnailImageURL, response.name
                    ?: "", response.address ?: "",
                ParkingCommonInfoSection.ParkingInfoButtonType.CIRCLE,
                object : ParkingCommonInfoSection.OnInfoButtonClickEvent {
                    override fun onInfoButtonClick() {
                        onParkingInfoButtonClicked()
                    }
                })

            binding.amountPlaceholder.visibility = View.VISIBLE
            binding.amountDue.text = (parkingInProgress?.price?.amount ?: 0.0).formatAsCurrency(
                parkingInProgress?.price?.currencyCode
            )

            // For example, an amount of 0.0 keeps the pay button disabled from initUI, while 2.5
            // enables it.
            if ((parkingInProgress?.price?.amount ?: 0.0) > 0.0) {
                binding.viewPayOffstreetBtn.isEnabled = true
            }
        }
    }

    /**
     * Returns null when the card list is null; otherwise the index must be inside the list's
     * bounds.
     */
    private fun getSelectedCreditCardFromDialog(index: Int): MaskedCreditCard? {
        val list = viewModelProvider.creditCardsVM.getCreditCardsList()
        return list?.get(index)
    }
}

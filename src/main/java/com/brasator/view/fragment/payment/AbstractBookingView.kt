/*
 * Builds the booking and payment form for one parking spot on the view_pay_booking layout, backed
 * by a BookingViewModel. It reads its inputs from fragment arguments, the profile and the card
 * view models. The user picks check-in and check-out, a license plate and a credit card, and each
 * change calls the abstract sendServerRequest that subclasses implement. requestBooking posts a
 * BookingRequest the first time and an UpdateBookingByIdRequest once a booking id is stored, and
 * sendPayment posts a PayBookingRequest for that id. Replies arrive through the on...Received
 * handlers, which update the view model or swap the form for a thank-you section. isBound must run
 * before initUI, because binding is lateinit.
 */
package com.brasator.view.fragment.payment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.textfield.TextInputLayout
import com.brasator.R
import com.brasator.api.entity.Duration
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.LeaveParkingInProgressRequest
import com.brasator.api.request.booking.BookingRequest
import com.brasator.api.request.booking.PayBookingRequest
import com.brasator.api.request.booking.UpdateBookingByIdRequest
import com.brasator.api.request.profile.AddPlateRequest
import com.brasator.api.request.profile.BusinessProfileRequest
import com.brasator.api.request.profile.GetPlatesRequest
import com.brasator.api.request.profile.PersonalProfileRequest
import com.brasator.api.response.LeaveParkingInProgressResponse
import com.brasator.api.response.ParkingInProgress
import com.brasator.api.response.ParkingShortInfoResponse
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.PayBookingResponse
import com.brasator.api.response.profile.AddPlateResponse
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.GetCreditCardsResponse
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.common.ParkingFilter
import com.brasator.custom.AbstractFilterView
import com.brasator.custom.DateTimePicker
import com.brasator.custom.ParkingCommonInfoSection
import com.brasator.custom.TimePicker
import com.brasator.databinding.ViewPayBookingBinding
import com.brasator.enums.FilterOptions
import com.brasator.enums.PriceDuration
import com.brasator.enums.ProfileType
import com.brasator.extensions.fitLongText
import com.brasator.extensions.formatAsCurrency
import com.brasator.model.BookingViewModel
import com.brasator.model.MaskedCreditCard
import com.brasator.model.Payment
import com.brasator.model.Plate
import com.brasator.util.DialogUtil
import com.brasator.util.Translator
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.brasator.view.activity.BookingActivity
import com.brasator.view.activity.ParkingsInProgressActivity
import com.brasator.view.dialogs.AddCreditCardDialog
import com.brasator.view.fragment.AbstractView

import java.text.MessageFormat
import java.util.Calendar

/**
 * The type argument is the model type held in mModel, whose tariff drives the duration options and
 * whose name, address and thumbnail fill the header.
 */
abstract class AbstractBookingView : AbstractView<ParkingShortInfoResponse>() {

    /**
     * Argument keys read in initUI, tags for the picker dialogs, and the minimum gap in minutes
     * that the check-out picker adds to the check-in time.
     */
    companion object {
        const val PARKING_ID = "parking_id"
        const val PARKING_INFO_KEY = "parking_info_key"
        const val PARKING_ZONE = "parking_zone"
        const val DIALOG_TAG_DATE_PICKER = "date_picker_dialog"
        const val DIALOG_TAG_TIME_PICKER = "time_picker_dialog"
        const val PARKING_IN_PROGRESS = "parking_in_progress"
        const val MIN_TIME_INTERVAL_IN_MINUTES = 15
    }

    /**
     * Assigned only in isBound; reading it earlier throws.
     */
    protected lateinit var binding: ViewPayBookingBinding
    /**
     * Null until isBound, so every use goes through safe calls and silently does nothing if it is
     * still unset.
     */
    protected var bookingViewModel: BookingViewModel? = null

    override fun isBound(): Boolean {
        // attachToRoot is true, so the inflated layout is added to mViewContainer here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true)
        bookingViewModel = BookingViewModel()
        binding.bookingViewModel = bookingViewModel
        // Applies the bound view model to the views at once instead of on the next frame, so
        // initUI sees a populated layout.
        binding.executePendingBindings()

        return true
    }

    override fun subscribe() = true

    override fun initUI() {
        // With no arguments, parking id, zone and info all stay unset and update is not called.
        arguments?.let {
            bookingViewModel?.parkingId = it.getString(PARKING_ID)
            bookingViewModel?.parkingZone = it.getString(PARKING_ZONE)
            (it.getSerializable(PARKING_IN_PROGRESS) as ParkingInProgress?)?.let { parkingInProgress ->
                bookingViewModel?.parkingInProgress = parkingInProgress
            }
            (it.getSerializable(PARKING_INFO_KEY) as ParkingShortInfoResponse?)?.let { info ->
                bookingViewModel?.parkingShortInfo?.set(info)
                // update runs only when PARKING_INFO_KEY holds a ParkingShortInfoResponse, after
                // the observable copy in the view model has been set.
                update(info)
            }
        }

        // Each rate's active flag comes from mModel's tariff; a missing tariff or rate counts as
        // inactive.
        binding.bookingDurationFilter.initialize(
                Translator.getInstance().getString("str_filters_hourly"),
                Translator.getInstance().getString("str_filters_daily"),
                Translator.getInstance().getString("str_filters_monthly"),
                mModel.tariff?.byHour?.isActive ?: false,
                mModel.tariff?.byDay?.isActive ?: false,
                mModel.tariff?.byMonth?.isActive ?: false
        )

        binding.bookingDurationFilter.setDurationFilterToggleCallback(object : AbstractFilterView.OnToggleButtonClickEvent {
            override fun onChanged(filteredType: FilterOptions) {
                // Only the branch below reads the option; sendServerRequest runs on every toggle
                // either way.
                filteredType?.let {
                    // ObservableBoolean notifies only when its value changes, so setting true and
                    // then false always fires change callbacks and leaves both flags false, even
                    // if they were already false.
                    bookingViewModel?.dateFromInserted?.set(true)
                    bookingViewModel?.dateToInserted?.set(true)

                    bookingViewModel?.dateFromInserted?.set(false)
                    bookingViewModel?.dateToInserted?.set(false)

                    // Monthly bookings hide check-out, because getDurationByDurationFilter derives
                    // the end from the start date for that option.
                    if (it == FilterOptions.MONTHLY_OPT) {
                        binding.viewPayBookingTilDurationUntil.visibility = View.GONE
                    }

                    else {
                        binding.viewPayBookingTilDurationUntil.visibility = View.VISIBLE
                    }
                }

                sendServerRequest()
            }
        })

        binding.parkingDurationLabel.text = getString("str_choose_duration")

        getDefaultPlateByProfileType()?.let {
            // The default plate is cut to 20 characters by fitLongText, and a null result becomes
            // an empty string. If there is no default plate, the field keeps its current value.
            bookingViewModel?.licensePlate?.set(it.value.fitLongText(20) ?: "")
        }

        binding.viewPayBookingTilLicensePlate.hint = getString("str_pay_conf_license_plate")

        binding.viewPayBookingTilDurationFrom.hint = getString("str_checkin")
        binding.viewPayBookingTilDurationUntil.hint = getString("str_checkout")
        binding.viewPayBookingBtn.text = getString("str_pay")
        binding.viewOkBookingBtn.text = getString("str_ok")

        binding.amountDueLabel.text = getString("str_amount")
        binding.discountCodeButton.text = getString("str_have_discount_code")
        // Besides returning the label, this call stores the matching default card in
        // creditCardSelected.
        binding.creditCardInfo.text = getDefaultCreditCardByProfile()
        binding.changeCreditCard.text = getString("str_change_your_card")

        // Pay stays disabled until onMakeBookingResponseReceived receives a successful booking
        // reply.
        binding.viewPayBookingBtn.isEnabled = false

        // All these clicks go to onClick, which dispatches on the view id.
        binding.viewPayBookingBtn.setOnClickListener(this)
        binding.viewOkBookingBtn.setOnClickListener(this)
        binding.viewPayBookingEtDurationFrom.setOnClickListener(this)
        binding.viewPayBookingEtDurationUntil.setOnClickListener(this)
        binding.viewPayBookingEtLicensePlate.setOnClickListener(this)
        binding.changeCreditCard.setOnClickListener(this)
        binding.discountCodeButton.setOnClickListener(this)

        setTextWatchersForDateTimeFields()
    }

    /**
     * afterTextChanged fires for programmatic edits too, such as the setText in clearUntilDate, so
     * any change to a date field sends a new server request.
     */
    private fun setTextWatchersForDateTimeFields() {
        binding.viewPayBookingEtDurationFrom.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                sendServerRequest()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.viewPayBookingEtDurationUntil.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                sendServerRequest()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    /**
     * Fills the header from mModel and shows the zone line only when a zone argument was passed.
     */
    override fun updateUI() {
        binding.parkingCommonInfoSection.setUpParkingCommonInfoSection(
                mModel?.thumbnailImageURL,
                mModel?.name,
                mModel?.address,
                ParkingCommonInfoSection.ParkingInfoButtonType.CIRCLE,
                object : ParkingCommonInfoSection.OnInfoButtonClickEvent {
                    override fun onInfoButtonClick() {
                        onParkingInfoButtonClicked()
                    }
                }
        )

        if (bookingViewModel?.parkingZone != null) {
            binding.zoneNumber.visibility = View.VISIBLE
            // The placeholder resource joins the translated zone label and the zone value with a
            // space.
            binding.zoneNumber.text = MessageFormat.format(resources.getString(R.string.strPlaceholderWithSpace),
                    getString("str_zone"), bookingViewModel?.parkingZone)
        }

        else {
            binding.zoneNumber.visibility = View.GONE
        }
    }

    /**
     * Picks the default plate through the view model of the current profile type; the result is
     * null when that model finds no match in the list.
     */
    private fun getDefaultPlateByProfileType(): Plate? {
        val plates = viewModelProvider.platesVM.getPlatesList()

        return when (viewModelProvider.parkerProfileVM.getNonNullProfileType()) {
            ProfileType.PERSONAL -> {
                viewModelProvider.personalProfileVM.getDefaultPlateIdFromArray(plates)
            }

            ProfileType.BUSINESS -> {
                viewModelProvider.businessProfileVM.getDefaultPlateIdFromArray(plates)
            }
        }
    }

    /**
     * apply returns the card text unchanged while also storing the same profile's default card as
     * the selection, so the label and the card sent with the booking come from one source.
     */
    private fun getDefaultCreditCardByProfile(): String? {
        return when (viewModelProvider.parkerProfileVM.getNonNullProfileType()) {
            ProfileType.PERSONAL -> {
                viewModelProvider.personalProfileVM.getCreditCardText(viewModelProvider.creditCardsVM).apply {
                    bookingViewModel?.creditCardSelected = viewModelProvider.personalProfileVM
                            .getDefaultCreditCard(viewModelProvider.creditCardsVM)
                }
            }

            ProfileType.BUSINESS -> {
                viewModelProvider.businessProfileVM.getCreditCardText(viewModelProvider.creditCardsVM).apply {
                    bookingViewModel?.creditCardSelected = viewModelProvider.businessProfileVM
                            .getDefaultCreditCard(viewModelProvider.creditCardsVM)
                }
            }
        }
    }

    /**
     * finishAndOpenActivity closes the current screen and opens the bookings list.
     */
    protected fun goToBookings() {
        finishAndOpenActivity(BookingActivity::class.java)
    }

    protected fun goToParkingsInProgress() {
        finishAndOpenActivity(ParkingsInProgressActivity::class.java)
    }

    /**
     * Confirming the dialog only shows the invalid-code error; no request is sent.
     */
    private fun onDiscountCodeClicked() {
        DialogUtil.showDiscountDialog(mActivity, object : DialogUtil.OnDialogClickEvent {
            override fun onPositive() {
                showError(getString("str_invalid_discount_code"))
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * An empty card label is taken to mean there is no card to choose, so the add-card dialog
     * opens; otherwise a single-choice list of stored cards appears.
     */
    private fun onChangeCreditCardClicked() {
        if (TextUtils.isEmpty(binding.creditCardInfo.text.toString())) {
            AddCreditCardDialog().apply {
                setOnDismissListener(object : AddCreditCardDialog.OnAddCreditCardDialogDismissListener {
                    override fun onDismiss(addedCreditCard: MaskedCreditCard?) {
                        addedCreditCard?.let {
                            // Setting this flag stops onChangedCreditCardData from overwriting the
                            // newly added card's label with the profile default.
                            bookingViewModel?.isCreditCardSuccessfullyAdded = true
                            binding.creditCardInfo.text = it.humanReadableFormat
                            sendServerRequest()
                        }
                    }
                })
                // If there is no fragment manager, return exits onChangeCreditCardClicked and the
                // dialog is never shown.
                show(this@AbstractBookingView.fragmentManager ?: return, "")
            }
        }

        else {
            MaterialDialog(mContext).show {
                title(text = getString("str_credit_card"))
                // The list always opens with the first card checked. The picked index is looked up
                // in getCreditCardsList, so the two lists are read as sharing one order.
                listItemsSingleChoice(items = viewModelProvider.creditCardsVM.getCreditCardsInHumanReadableFormat(),
                        initialSelection = 0) { _, index, text ->
                    bookingViewModel?.isCreditCardSuccessfullyAdded = false
                    binding.creditCardInfo.text = text
                    bookingViewModel?.creditCardSelected = getSelectedCreditCardFromDialog(index)
                    sendServerRequest()
                }

                positiveButton(text = getString("str_ok"))
                negativeButton(text = getString("str_cancel"))
            }
        }
    }

    override fun onChangedCreditCardData(getCreditCardsResponse: GetCreditCardsResponse) {
        super.onChangedCreditCardData(getCreditCardsResponse)

        // Runs only when the flag is false; a null view model also skips the refresh.
        if (bookingViewModel?.isCreditCardSuccessfullyAdded == false) {
            val creditCardInTextFormat = getDefaultCreditCardByProfile()
            binding.creditCardInfo.text = creditCardInTextFormat

            sendServerRequest()
        }
    }

    /**
     * Uses the id stored by onMakeBookingResponseReceived, so it is null if no booking has been
     * created yet.
     */
    protected fun sendPayment() {
        PayBookingRequest().let {
            it.id = bookingViewModel?.bookingId
            mBus.post(it)
        }
    }

    /**
     * isOnstreet forces an hourly tariff; otherwise the tariff comes from the global ParkingFilter
     * selection.
     */
    protected fun requestBooking(isOnstreet: Boolean) {
        bookingViewModel?.let {
            // The first call validates the fields for a new booking, and later calls validate them
            // for payment and update the stored booking. A failed check yields null, and nothing
            // is posted.
            val request = if (!it.isBookingAlreadyCreated) {
                if (bookingViewModel?.validateFieldsForBooking() == true) {
                    BookingRequest()
                }

                else {
                    null
                }
            }

            else {
                if (bookingViewModel?.validateFieldsForPay() == true) {
                    UpdateBookingByIdRequest().apply {
                        // If bookingId is null, the request's id keeps its default.
                        bookingViewModel?.bookingId?.let {bookingId ->
                            id = bookingId
                        }
                    }
                }

                else {
                    null
                }
            }

            // Both kinds of request get the same fields filled before they are posted.
            request?.let { bookingRequest ->
                bookingViewModel?.parkingId?.let { parkingId ->
                    bookingRequest.parkingId = parkingId
                }

                bookingRequest.duration = getDurationByDurationFilter()
                bookingRequest.licensePlate = bookingViewModel?.licensePlate?.get()
                bookingRequest.parkingType = bookingViewModel?.parkingShortInfo?.get()?.parkingType
                bookingRequest.parkingZone = bookingViewModel?.parkingZone

                bookingRequest.tariffType = if (isOnstreet) {
                    PriceDuration.PER_HOUR
                }

                else {
                    ParkingFilter.getInstance().getPriceDurationFromSelectedFilter()
                }

                // Only the selected card goes into the payment; it may be null if no default or
                // choice exists.
                val payment = Payment().apply {
                    creditCard = bookingViewModel?.creditCardSelected
                }

                bookingRequest.payment = payment

                mBus.post(bookingRequest)
            }
        }
    }

    /**
     * Hourly and daily bookings send both ISO times. Monthly derives the end from the start, and
     * any other option sends an empty Duration.
     */
    private fun getDurationByDurationFilter(): Duration {
        return Duration().apply {
            when (ParkingFilter.getInstance().selectedBookingOption) {
                FilterOptions.HOURLY_OPT -> {
                    from = bookingViewModel?.fromTimeInISO
                    until = bookingViewModel?.toTimeInISO
                }

                FilterOptions.DAILY_OPT -> {
                    from = bookingViewModel?.fromTimeInISO
                    until = bookingViewModel?.toTimeInISO
                }

                FilterOptions.MONTHLY_OPT -> {
                    from = bookingViewModel?.fromTimeInISO
                    // The start calendar is moved forward one minute in place, and until is read
                    // only after that shift, so the two values can differ. The stored start is
                    // then moved back, so it keeps the time the user chose.
                    bookingViewModel?.fromDateTime?.get()?.add(Calendar.MINUTE, 1)
                    until = bookingViewModel?.fromTimeInISO
                    bookingViewModel?.fromDateTime?.get()?.add(Calendar.MINUTE, -1)
                }

                else -> {
                }
            }
        }
    }

    /**
     * With no plates stored, the add-plate dialog opens instead of the chooser.
     */
    private fun onLicensePlateClicked() {
        val plates = viewModelProvider.platesVM.plates

        if (!plates.isNullOrEmpty()) {
            DialogUtil.getLicensePlateDialog(mActivity, bookingViewModel?.licensePlate?.get(), plates, object : DialogUtil.OnDialogItemEvent {
                // The chosen plate replaces the current one, and the quote is requested again.
                override fun onSelect(text: String) {
                    bookingViewModel?.licensePlate?.set(text)
                    sendServerRequest()
                }
            }).show()
        }

        else {
            showAddPlateDialog()
        }
    }

    private fun showAddPlateDialog() {
        DialogUtil.showAddPlateDialog(mActivity, object : DialogUtil.OnDialogWithDataClickEvent {
            // data[0] is the typed plate. An invalid value shows its error on the dialog's
            // TextInputLayout; a valid one is posted, and the reply goes to
            // onAddPlateResponseReceived.
            override fun onPositive(dialogView: View?, vararg data: String) {
                if (validate(PTValidator.getInstance(), data[0], ValidatorType.LICENSE_PLATE,
                                dialogView?.findViewById<TextInputLayout>(R.id._add_license_plate_til))) {
                    AddPlateRequest().let {
                        it.value = data[0]
                        mBus.post(it)
                    }
                }
            }
        })
    }

    private fun onDurationFromClicked() {
        // A new check-in invalidates any chosen check-out, so that is cleared first.
        clearErrors()
        clearUntilDate()

        // The same instance is both the start and the minimum, so past dates cannot be picked.
        val minDateTime = Calendar.getInstance()

        val datePicker = DateTimePicker.Builder(Calendar.getInstance())
                .start(minDateTime)
                .min(minDateTime)
                .onSet(object : DateTimePicker.OnDateTimeSetListener {
                    override fun onDateSet(date: Calendar) {
                        bookingViewModel?.fromDateTime?.set(date)
                        // The stored start is moved forward five minutes in place before the time
                        // picker opens, so a picked 10:00 shows the time picker at 10:05.
                        bookingViewModel?.fromDateTime?.get()?.add(Calendar.MINUTE, 5)

                        bookingViewModel?.fromDateTime?.let { selectedStartDateTime ->
                            val timePicker = TimePicker.Builder()
                                    .startTime(selectedStartDateTime.get() ?: Calendar.getInstance())
                                    .onSet(object : TimePicker.OnTimeSetListener {
                                        override fun onTimeSet(dateTime: Calendar?) {
                                            bookingViewModel?.fromDateTime?.set(dateTime)
                                            // Same true-then-false toggle as in the filter
                                            // callback, so observers of the check-in flag always
                                            // get notified.
                                            bookingViewModel?.dateFromInserted?.set(true)
                                            bookingViewModel?.dateFromInserted?.set(false)
                                        }
                                    })
                                    .build()

                            timePicker.show(mActivity.supportFragmentManager, DIALOG_TAG_TIME_PICKER)
                        }
                    }
                })
                .build()

        datePicker.show(mActivity.supportFragmentManager, DIALOG_TAG_DATE_PICKER)
    }

    private fun onDurationUntilClicked() {
        // Check-out cannot be chosen before check-in; the error is shown on the check-out field
        // instead.
        if (bookingViewModel?.fromDateTime?.get() == null) {
            binding.viewPayBookingTilDurationUntil.error = getString("str_err_checkin_date_not_selected")
        }

        else {
            clearErrors()

            bookingViewModel?.fromDateTime?.let {
                // The check-out calendar starts at, and cannot go before, the check-in date.
                val datePicker = DateTimePicker.Builder(Calendar.getInstance())
                        .start(it.get() ?: Calendar.getInstance())
                        .min(it.get() ?: Calendar.getInstance())
                        .onSet(object : DateTimePicker.OnDateTimeSetListener {
                            override fun onDateSet(date: Calendar) {
                                bookingViewModel?.untilDateTime?.set(date)
                                // Opens the time picker for the check-out date just stored in
                                // untilDateTime.
                                showUntilTimePicker()
                            }
                        })
                        .build()

                datePicker.show(mActivity.supportFragmentManager, DIALOG_TAG_DATE_PICKER)
            }
        }
    }

    private fun showUntilTimePicker() {
        // Clones untilDateTime, which onDateSet set just before, so the adjustments below do not
        // change the stored value.
        val startTime = bookingViewModel?.untilDateTime?.get()?.clone() as Calendar
        // The check-out date takes the check-in hour and minute plus 15 minutes. For a 14:50
        // check-in, the picker starts and bottoms out at 15:05 on the chosen check-out day; with
        // no check-in time, it starts at 00:15.
        startTime.set(Calendar.HOUR_OF_DAY, bookingViewModel?.fromDateTime?.get()?.get(Calendar.HOUR_OF_DAY) ?: 0)
        startTime.set(Calendar.MINUTE, bookingViewModel?.fromDateTime?.get()?.get(Calendar.MINUTE) ?: 0)
        startTime.add(Calendar.MINUTE, MIN_TIME_INTERVAL_IN_MINUTES)

        val timePicker = TimePicker.Builder()
                .startTime(startTime)
                .minTime(startTime)
                .onSet(object : TimePicker.OnTimeSetListener {
                    override fun onTimeSet(dateTime: Calendar?) {
                        bookingViewModel?.untilDateTime?.set(dateTime)
                        // Toggles the check-out flag true then false so its observers always see a
                        // change.
                        bookingViewModel?.dateToInserted?.set(true)
                        bookingViewModel?.dateToInserted?.set(false)
                    }
                })
                .build()

        timePicker.show(mActivity.supportFragmentManager, DIALOG_TAG_TIME_PICKER)
    }

    private fun clearErrors() {
        binding.viewPayBookingTilDurationFrom.error = null
        binding.viewPayBookingTilDurationUntil.error = null
    }

    /**
     * Clears the stored check-out and moves the field's hint into its text. The setText triggers
     * the check-out TextWatcher and so a new server request.
     */
    private fun clearUntilDate() {
        if (bookingViewModel?.untilDateTime != null) {
            bookingViewModel?.untilDateTime?.set(null)
            binding.viewPayBookingEtDurationUntil.setText(binding.viewPayBookingTilDurationUntil.hint)
            binding.viewPayBookingTilDurationUntil.hint = null
        }
    }

    /**
     * Maps the dialog's index to the stored card list; a null list gives null.
     */
    private fun getSelectedCreditCardFromDialog(index: Int): MaskedCreditCard? {
        return viewModelProvider.creditCardsVM.getCreditCardsList()?.get(index)
    }

    /**
     * On success, the booking details and pay button are hidden and the thank-you text and OK
     * button are shown.
     */
    fun onPayBookingResponseReceived(response: PayBookingResponse) {
        hideProgressIndicator()

        if (isResponseSuccessful(response)) {
            binding.bookingDetails.visibility = View.GONE

            binding.thankYouMessage.text = getString("str_thank")
            binding.paymentCompletedMessage.text = getString("str_payment_completed")

            binding.bookingSuccessMessage.visibility = View.VISIBLE
            binding.paymentNoticeMessage.visibility = View.VISIBLE

            binding.payButtonPlaceholder.visibility = View.GONE
            binding.okButtonPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * Same view swap as a paid booking, but it also stores the returned parking-in-progress
     * record.
     */
    fun onPayParkingInProgressExtensionReceived(response: ParkingInProgress) {
        hideProgressIndicator()

        if (isResponseSuccessful(response)) {
            bookingViewModel?.parkingInProgress = response

            binding.bookingDetails.visibility = View.GONE

            binding.thankYouMessage.text = getString("str_thank")
            binding.paymentCompletedMessage.text = getString("str_payment_completed")

            binding.bookingSuccessMessage.visibility = View.VISIBLE
            binding.paymentNoticeMessage.visibility = View.VISIBLE

            binding.payButtonPlaceholder.visibility = View.GONE
            binding.okButtonPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * A successful leave request closes the hosting activity.
     */
    protected fun onLeaveParkingInProgressResponseReceived(response: LeaveParkingInProgressResponse) {
        hideProgressIndicator()

        if (isResponseSuccessful(response)) {
            mActivity.finish()
        }
    }

    /**
     * The personal reply is checked with isResponseSuccessful, while the business and plate
     * handlers below read response.isSuccessful directly.
     */
    protected fun onPersonalProfileResponseReceived(response: PersonalProfileResponse) {
        if (isResponseSuccessful(response)) {
            viewModelProvider.personalProfileVM.setData(response)
        }
    }

    protected fun onBusinessProfileResponseReceived(response: BusinessProfileResponse) {
        if (response.isSuccessful) {
            viewModelProvider.businessProfileVM.setData(response)
        }
    }

    /**
     * Once plates are stored, the profile of the current type is fetched again so its default
     * plate can be resolved against the new list. A failed reply reverts the plate view model.
     */
    protected fun onGetPlatesResponseReceived(response: GetPlatesResponse) {
        if (response.isSuccessful) {
            viewModelProvider.platesVM.setData(response)

            when (viewModelProvider.parkerProfileVM.getNonNullProfileType()) {
                ProfileType.PERSONAL -> mBus.post(PersonalProfileRequest())
                ProfileType.BUSINESS -> mBus.post(BusinessProfileRequest())
            }
        }

        else {
            viewModelProvider.platesVM.revert()
        }
    }

    /**
     * Maps the server's precondition codes to messages. Any other code only hides the progress
     * indicator.
     */
    protected fun onApiPreconditionFailedReceived(event: ApiResponsePreconditionFailedEvent) {
        hideProgressIndicator()

        when (event.code) {
            201 -> showError(getString("str_no_spaces_available"))

            202 -> showError("Not enough funds")

            203 -> showError(getString("str_payment_unsuccessful_body"))

            204 -> showError(getString("str_price_changed_body"))

            205 -> showError("Booking already exists for this plate and this time interval")

            220 -> showError("Booking state invalid")

            130 -> showError("Form invalid")
        }
    }

    /**
     * The added plate becomes current and the quote is refreshed. GetPlatesRequest reloads the
     * list, which in turn triggers a profile reload in onGetPlatesResponseReceived.
     */
    protected fun onAddPlateResponseReceived(response: AddPlateResponse) {
        if (isResponseSuccessful(response)) {
            bookingViewModel?.licensePlate?.set(response.value ?: "")

            sendServerRequest()

            mBus.post(GetPlatesRequest())
        }
    }

    /**
     * A missing price shows as 0.0 in the reply's currency. Storing the id and the created flag
     * makes the next requestBooking send an update instead of a new booking.
     */
    protected fun onMakeBookingResponseReceived(response: BookingResponse) {
        hideProgressIndicator()

        if (isResponseSuccessful(response)) {
            binding.amountPlaceholder.visibility = View.VISIBLE
            binding.amountDue.text = (response.price?.amount ?: 0.0).formatAsCurrency(response.price?.currencyCode)
            binding.viewPayBookingBtn.isEnabled = true

            bookingViewModel?.bookingId = response.id
            bookingViewModel?.isBookingAlreadyCreated = true
        }
    }

    /**
     * canPerformClick can drop a click. Ids without a branch here, such as the pay and OK buttons
     * registered in initUI, fall through with no action.
     */
    override fun onClick(v: View) {
        if (!canPerformClick()) {
            return
        }

        when (v.id) {
            R.id.leave_booking_btn -> {
                val request = LeaveParkingInProgressRequest()
                request.id = bookingViewModel?.parkingInProgress?.id
                mBus.post(request)
            }
            R.id.change_credit_card -> onChangeCreditCardClicked()
            R.id.discount_code_button -> onDiscountCodeClicked()
            R.id.view_pay_booking_et_duration_from -> onDurationFromClicked()
            R.id.view_pay_booking_et_duration_until -> onDurationUntilClicked()
            R.id.view_pay_booking_et_license_plate -> onLicensePlateClicked()
        }
    }

    abstract fun onParkingInfoButtonClicked()

    /**
     * Called after every input change: filter toggle, date text, plate, card and added plate.
     */
    abstract fun sendServerRequest()

    override fun getLayoutId(): Int = R.layout.view_pay_booking
}

/*
 * Holds booking form state in observable fields for data binding, and checks whether enough of it
 * is filled in to book, pay or extend. The from and until calendars are formatted and converted to
 * ISO through DateUtil, using the booking option currently selected in the ParkingFilter
 * singleton. Setting dateFromInserted or dateToInserted to true refreshes the matching formatted
 * string, so the calendar must be set before the flag.
 */
package com.brasator.model

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.brasator.api.response.ParkingInProgress
import com.brasator.api.response.ParkingShortInfoResponse
import com.brasator.common.ParkingFilter
import com.brasator.enums.FilterOptions
import com.brasator.util.DateUtil
import java.util.Calendar

class BookingViewModel {

    var fromDateTime: ObservableField<Calendar> = ObservableField<Calendar>()
    var untilDateTime: ObservableField<Calendar> = ObservableField<Calendar>()
    var formattedFromDateTime: ObservableField<String> = ObservableField<String>()
    var formattedToDateTime: ObservableField<String> = ObservableField<String>()
    var licensePlate: ObservableField<String> = ObservableField<String>()
    var parkingShortInfo = ObservableField<ParkingShortInfoResponse>()

    var parkingId: String? = null
    var parkingZone: String? = null
    var bookingId: String? = null

    var parkingExtension: ParkingExtension? = null
    var parkingInProgress: ParkingInProgress? = null
    var creditCardSelected: MaskedCreditCard? = null



    /**
     * Pay validation requires this in addition to the booking checks and a selected card.
     */
    var isBookingAlreadyCreated: Boolean = false

    var isCreditCardSuccessfullyAdded: Boolean = false

    /**
     * Gets calendar and returns date + time in ISO format.
     */
    val fromTimeInISO: String? get() {
        return DateUtil.getDateTimeFromCalInIso8601(fromDateTime.get())
    }
    /**
     * Reads the selected booking option on each call, so text formatted earlier is not updated
     * when the option changes later.
     */
    fun getFormattedFromDateTimeByOption(): String {
        return DateUtil.calendarToFormattedStringByOption(fromDateTime.get(), ParkingFilter.getInstance().selectedBookingOption)
    }
    val toTimeInISO: String? get() {
        return DateUtil.getDateTimeFromCalInIso8601(untilDateTime.get())
    }
    fun getFormattedToDateTimeByOption(): String {
        return DateUtil.calendarToFormattedStringByOption(untilDateTime.get(), ParkingFilter.getInstance().selectedBookingOption)
    }

    fun validateFieldsForBooking(): Boolean {
        var currentOption = ParkingFilter.getInstance().selectedBookingOption
        var isFromDateSet = false

        // A monthly booking needs only a start; every other option needs both a start and an end.
        if (currentOption == FilterOptions.MONTHLY_OPT) {
                isFromDateSet = fromDateTime.get() != null
        } else {
                isFromDateSet = fromDateTime.get() != null &&
                        untilDateTime?.get() != null
        }
        // A null or empty licence plate fails validation whatever the dates are.
        return isFromDateSet && licensePlate.get()?.isNotEmpty() == true
    }

    fun validateFieldsForPay(): Boolean {
        return validateFieldsForBooking() &&
                creditCardSelected != null &&
                isBookingAlreadyCreated
    }

    /**
     * Unlike pay, extending does not require the booking to already exist.
     */
    fun validateFieldsForExtend(): Boolean {
        return validateFieldsForBooking() &&
                creditCardSelected != null
    }

    /**
     * Acts only when the flag becomes true; setting it to false leaves the formatted text
     * unchanged. ObservableField notifies only on a change of value, so setting true while it is
     * already true does not reformat; reset it to false first.
     */
    var dateFromInserted = ObservableField<Boolean>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                if (get() == true) {
                    formattedFromDateTime.set(getFormattedFromDateTimeByOption())
                }
            }
        })
    }

    var dateToInserted = ObservableField<Boolean>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                if (get() == true) {
                    formattedToDateTime.set(getFormattedToDateTimeByOption())
                }
            }
        })
    }
}

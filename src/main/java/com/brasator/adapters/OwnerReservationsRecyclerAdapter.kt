/*
 * Shows an owner's bookings as list rows and turns a tap on a row's info button into a
 * BookingDetails object handed to a listener. initViewHolder inflates the bookings item layout
 * into an OwnerReservationViewHolder, and updateViewHolder fills it with translated hints, the
 * tariff label, the plate, the formatted check-in and check-out dates and the shared parking info
 * section. The callback field is read only when the button is tapped, not when the row is bound.
 * So a listener set after the rows are bound still receives their taps.
 */
package com.brasator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brasator.R
import com.brasator.api.response.booking.BookingDetails
import com.brasator.api.response.booking.BookingResponse
import com.brasator.custom.ParkingCommonInfoSection
import com.brasator.databinding.ItemBookingsMainBinding
import com.brasator.util.DateUtil
import com.brasator.util.Translator
import com.brasator.view.adapter.AbstractRecyclerAdapter

class OwnerReservationsRecyclerAdapter : AbstractRecyclerAdapter<BookingResponse, OwnerReservationViewHolder>() {
    /**
     * Stays null until a listener is set, and the safe calls below make a tap do nothing while it
     * is null.
     */
    var callback: OnReservationInfoButtonAction? = null

    override fun getLayoutIdFor(viewType: Int): Int {
        return R.layout.item_bookings_main
    }

    override fun initViewHolder(parent: ViewGroup): OwnerReservationViewHolder {
        val binding = ItemBookingsMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OwnerReservationViewHolder(binding)
    }

    fun setOnInfoButtonClickListener(callback: OnReservationInfoButtonAction) {
        this.callback = callback
    }


    /**
     * Runs for every row that is shown. Fields that are null are skipped through let and apply
     * rather than written as empty text, except the tariff label.
     */
    override fun updateViewHolder(item: BookingResponse, holder: OwnerReservationViewHolder, viewType: Int) {
        holder.bind(item)
        holder.binding.apply {
            itemBookingsTilPlate.hint = getString("str_prof_license")
            itemBookingsTilDurationFrom.hint = getString("str_checkin")
            itemBookingsTilDurationUntil.hint = getString("str_checkout")
            // A null tariffType clears the label to an empty string. Otherwise the label shows the
            // translated text for the tariff's localization key.
            itemBookingsParkingTypeLabel.text = item.tariffType?.let { getString(it.localizationKey) } ?: ""
            item.licensePlate?.let { itemBookingsEtPlate.setText(it) }
            item.duration?.apply {
                // The booking's from and until values are both formatted by
                // DateUtil.getBookingDate before they are shown.
                itemBookingsEtDurationFrom.setText(DateUtil.getBookingDate(this.from))
                itemBookingsEtDurationUntil.setText(DateUtil.getBookingDate(this.until))
            }
            // Missing parking name or address becomes an empty string, while the thumbnail URL is
            // passed on as it is, possibly null.
            parkingCommonInfoSection.setUpParkingCommonInfoSection(
                item.thumbnailImageURL,
                item.parkingName ?: "",
                item.parkingAddress ?: "",
                ParkingCommonInfoSection.ParkingInfoButtonType.ARROW,
                object : ParkingCommonInfoSection.OnInfoButtonClickEvent {
                    override fun onInfoButtonClick() {
                        if (item != null) {
                            // The details are built at tap time from this row's item, so the
                            // listener gets a fresh BookingDetails on each tap. A missing price or
                            // amount becomes 0.0, and the response's id is copied into bookingId.
                            callback?.onClick(BookingDetails().apply {
                                creditCardDTO = item.payment?.creditCard
                                price = item.price?.amount ?: 0.0
                                currency = item.price?.currencyCode
                                parkingType = item.parkingType
                                parkingName = item.parkingName
                                parkingAddress = item.parkingAddress
                                duration = item.duration
                                thumbnailImageURL = item.thumbnailImageURL
                                licensePlate = item.licensePlate
                                parkingId = item.parkingId
                                tariffType = item.tariffType
                                bookingId = item.id
                                parkingInProgressSessionId = item.parkingInProgressSessionId
                            })
                        } else {
                            callback?.onError(getString("str_parking_unavailable"))
                        }
                    }
                })
        }
    }

    /**
     * Every lookup goes through the Translator singleton on each call, so hints and labels are
     * translated again each time a row is bound.
     */
    fun getString(key: String): String {
        return Translator.getInstance().getString(key)
    }


    /**
     * The listener contract: onClick receives the assembled booking details, and onError receives
     * an already translated message.
     */
    interface OnReservationInfoButtonAction {
        fun onClick(bookingDetails: BookingDetails)

        fun onError(message: String)
    }
}

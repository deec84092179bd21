/*
 * Shows a parker's bookings as list rows and hands a BookingDetails object to a listener when a
 * row's info button is tapped. initViewHolder inflates the shared bookings item layout into a
 * BookingViewHolder, and updateViewHolder binds the response, sets translated hints, the tariff
 * label, the plate and the formatted dates, and then sets up the parking info section with an
 * arrow button. The callback field is read only at tap time, so the listener can be set or
 * replaced after rows are bound. Each tap builds a new details object from that row's response.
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

class ParkerReservationsRecyclerAdapter : AbstractRecyclerAdapter<BookingResponse, BookingViewHolder>() {
    /**
     * Holds the listener that receives info button taps, and while it is null, taps are ignored by
     * the safe call below.
     */
    var callback: OnReservationInfoButtonAction? = null

    override fun getLayoutIdFor(viewType: Int): Int {
        return R.layout.item_bookings_main
    }

    override fun initViewHolder(parent: ViewGroup): BookingViewHolder {
        val binding = ItemBookingsMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookingViewHolder(binding)
    }

    fun setOnInfoButtonClickListener(callback: OnReservationInfoButtonAction) {
        this.callback = callback
    }

    /**
     * Null plate and duration values are skipped, not cleared, so those fields are written only
     * when the response carries them.
     */
    override fun updateViewHolder(item: BookingResponse, holder: BookingViewHolder, viewType: Int) {
        holder.bind(item)
        holder.binding.apply {
            itemBookingsTilPlate.hint = getString("str_prof_license")
            itemBookingsTilDurationFrom.hint = getString("str_checkin")
            itemBookingsTilDurationUntil.hint = getString("str_checkout")
            // With no tariffType the label is set to an empty string instead of a translated name.
            itemBookingsParkingTypeLabel.text = item.tariffType?.let { getString(it.localizationKey) } ?: ""
            item.licensePlate?.let { itemBookingsEtPlate.setText(it) }
            item.duration?.apply {
                itemBookingsEtDurationFrom.setText(DateUtil.getBookingDate(this.from))
                itemBookingsEtDurationUntil.setText(DateUtil.getBookingDate(this.until))
            }
            // Name and address fall back to empty strings, and the thumbnail URL is passed through
            // unchanged.
            parkingCommonInfoSection.setUpParkingCommonInfoSection(
                item.thumbnailImageURL,
                item.parkingName ?: "",
                item.parkingAddress ?: "",
                ParkingCommonInfoSection.ParkingInfoButtonType.ARROW,
                object : ParkingCommonInfoSection.OnInfoButtonClickEvent {
                    override fun onInfoButtonClick() {
                        // Copies the row's fields into a new BookingDetails when the button is
                        // pressed. Price becomes 0.0 when either price or its amount is null, and
                        // the response id becomes bookingId.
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
                    }
                })
        }
    }

    /**
     * Each key is looked up through the Translator singleton on every call.
     */
    fun getString(key: String): String {
        return Translator.getInstance().getString(key)
    }

    /**
     * Listener contract for the parker list: onClick takes the assembled details, and onError
     * takes a translated message.
     */
    interface OnReservationInfoButtonAction {
        fun onClick(bookingDetails: BookingDetails)

        fun onError(message: String)
    }
}

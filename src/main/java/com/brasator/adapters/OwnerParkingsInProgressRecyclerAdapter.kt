/*
 * RecyclerView adapter for OwnerParkingInProgress rows. updateViewHolder binds the item first,
 * then writes the hints, the translated tariff label, the plate and the two formatted dates, with
 * empty text for every null. The common info section gets the parking's picture, name and address
 * and an arrow button. Clicking the button reads the shared callback and either reports an error
 * or copies the row into BookingDetails.
 */
package com.brasator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brasator.R
import com.brasator.api.response.OwnerParkingInProgress
import com.brasator.api.response.booking.BookingDetails
import com.brasator.custom.ParkingCommonInfoSection
import com.brasator.databinding.ItemOwnerCurrentReservationsMainBinding
import com.brasator.util.DateUtil
import com.brasator.util.Translator
import com.brasator.view.adapter.AbstractRecyclerAdapter

/**
 * Lists the parkings in progress on the owner's spaces in item_owner_current_reservations_main
 * rows. Tapping a row's info button hands callback a BookingDetails built from that row.
 */
class OwnerParkingsInProgressRecyclerAdapter : AbstractRecyclerAdapter<OwnerParkingInProgress, OwnerParkingInProgressViewHolder>() {
    /**
     * Shared by all rows and read only when a button is clicked, so a listener set after binding
     * still receives the clicks. While it is null, clicks do nothing.
     */
    var callback: OnReservationInfoButtonAction? = null

    override fun getLayoutIdFor(viewType: Int): Int {
        return R.layout.item_owner_current_reservations_main
    }

    override fun initViewHolder(parent: ViewGroup): OwnerParkingInProgressViewHolder {
        val binding = ItemOwnerCurrentReservationsMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OwnerParkingInProgressViewHolder(binding)
    }

    fun setOnInfoButtonClickListener(callback: OnReservationInfoButtonAction) {
        this.callback = callback
    }

    override fun updateViewHolder(item: OwnerParkingInProgress, holder: OwnerParkingInProgressViewHolder, viewType: Int) {
        // bind() runs the data binding immediately, which is why all the explicit texts below must
        // follow this call.
        holder.bind(item)
        holder.binding.apply {
            itemBookingsTilPlate.hint = getString("str_prof_license")
            itemBookingsTilDurationFrom.hint = getString("str_checkin")
            itemBookingsTilDurationUntil.hint = getString("str_checkout")
            // localizationKey of the tariff type is looked up as a translation key. A row with no
            // tariff type gets an empty label.
            itemBookingsParkingTypeLabel.text = item.tariffType?.let { getString(it.localizationKey) } ?: ""
            itemBookingsEtPlate.setText(item.licensePlate ?: "")
            // Both dates come from the same duration. A null duration blanks both fields.
            itemBookingsEtDurationFrom.setText(item.duration?.let { DateUtil.getBookingDate(it.from) } ?: "")
            itemBookingsEtDurationUntil.setText(item.duration?.let { DateUtil.getBookingDate(it.until) } ?: "")
            parkingCommonInfoSection.setUpParkingCommonInfoSection(
                item.thumbnailImageURL,
                item.parkingName ?: "",
                item.parkingAddress ?: "",
                ParkingCommonInfoSection.ParkingInfoButtonType.ARROW,
                object : ParkingCommonInfoSection.OnInfoButtonClickEvent {
                    // The listener captures the item of this bind call, so a click acts on the
                    // row's data as it was when bound.
                    override fun onInfoButtonClick() {
                        // Without an id the session can't be looked up, so no details open.
                        if (item.id == null) {
                            callback?.onError(getString("str_parking_unavailable"))
                            return
                        }
                        // Copies the row field by field. price falls back to 0.0 when the row has
                        // no price or no amount, currency stays null without a price, and the row
                        // id becomes parkingInProgressSessionId.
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
                            parkingInProgressSessionId = item.id
                        })
                    }
                })
        }
    }

    /**
     * Labels are looked up by key through Translator.
     */
    fun getString(key: String): String {
        return Translator.instance.getString(key)
    }

    /**
     * Implemented by the screen. onClick receives the assembled details, and onError receives the
     * translated unavailable-parking text.
     */
    interface OnReservationInfoButtonAction {
        fun onClick(bookingDetails: BookingDetails)

        fun onError(message: String)
    }
}

/*
 * Fills each subscription row from a SubscriptionResponse: the data-binding holder gets the item
 * first, then the adapter sets translated field hints, a status label, the plate and start and end
 * dates, and wires the parking info section's button. The isActive flag, set through
 * setActiveSubscriptions, decides whether the label and end hint follow the item's
 * subscriptionStatus or show a fixed ended text, so it should be set before rows are bound.
 * Tapping the info button copies the subscription's fields into a new BookingDetails and passes it
 * to the callback registered with setOnInfoButtonClickListener.
 */
package com.brasator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.brasator.R
import com.brasator.api.response.booking.BookingDetails
import com.brasator.api.response.booking.SubscriptionResponse
import com.brasator.custom.ParkingCommonInfoSection
import com.brasator.databinding.ItemSubscriptionsMainBinding
import com.brasator.enums.ParkerSubscriptionStatus
import com.brasator.util.DateUtil
import com.brasator.util.Translator
import com.brasator.view.adapter.AbstractRecyclerAdapter

class ParkerSubscriptionsRecyclerAdapter : AbstractRecyclerAdapter<SubscriptionResponse, SubscriptionViewHolder>() {

    /**
     * Public and also settable through setOnInfoButtonClickListener; while it is null, an info tap
     * still builds the details but delivers them nowhere.
     */
    var callback: OnReservationInfoButtonAction? = null

    /**
     * Defaults to true, so rows are treated as active subscriptions until
     * setActiveSubscriptions(false) is called; a change affects only rows bound afterwards.
     */
    private var isActive = true

    override fun getLayoutIdFor(viewType: Int): Int {
        return R.layout.item_subscriptions_main
    }

    fun setActiveSubscriptions(isActive: Boolean) {
        this.isActive = isActive
    }

    override fun initViewHolder(parent: ViewGroup): SubscriptionViewHolder {
        val binding: ItemSubscriptionsMainBinding = ItemSubscriptionsMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return SubscriptionViewHolder(binding)
    }

    fun setOnInfoButtonClickListener(callback: OnReservationInfoButtonAction) {
        this.callback = callback
    }

    override fun updateViewHolder(item: SubscriptionResponse, holder: SubscriptionViewHolder, viewType: Int) {
        holder.bind(item)
        // All three hints are reset on every bind because holders are recycled, and the until hint
        // may otherwise still read next payment from an earlier ACTIVE row.
        holder.binding.itemSubscriptionsTilPlate.setHint(getString("str_prof_license"))
        holder.binding.itemSubscriptionsTilDurationFrom.setHint(getString("str_start"))
        holder.binding.itemSubscriptionsTilDurationUntil.setHint(getString("str_end"))

        if (isActive) {
            item.subscriptionStatus?.let { statusText ->
                holder.binding.itemSubscriptionStatusLabel.text = getString(statusText.localizationKey)
                // ACTIVE rows label the end date as the next payment, CANCELLED rows keep the
                // plain end hint, and any other status leaves the hint set above.
                when (item.subscriptionStatus) {
                    ParkerSubscriptionStatus.ACTIVE -> {
                        holder.binding.itemSubscriptionsTilDurationUntil.setHint(getString("str_next_payment"))
                    }
                    ParkerSubscriptionStatus.CANCELLED -> {
                        holder.binding.itemSubscriptionsTilDurationUntil.setHint(getString("str_end"))
                    }
                    else -> {
                    }
                }
            }
        } else {
            holder.binding.itemSubscriptionStatusLabel.text = getString("str_ended")
        }

        item.licensePlate?.let {
            holder.binding.itemSubscriptionsEtPlate.setText(it)
        }

        item.duration?.let {
            holder.binding.itemSubscriptionsEtDurationFrom.setText(DateUtil.getBookingDate(it.from))
            holder.binding.itemSubscriptionsEtDurationUntil.setText(DateUtil.getBookingDate(it.until))
        }

        holder.binding.parkingCommonInfoSection.setUpParkingCommonInfoSection(item.thumbnailImageURL, item.parkingName ?: "",
            item.parkingAddress ?: "",
            ParkingCommonInfoSection.ParkingInfoButtonType.ARROW, object : ParkingCommonInfoSection.OnInfoButtonClickEvent {
                override fun onInfoButtonClick() {
                    val details = BookingDetails()
                    details.creditCardDTO = item.payment?.creditCard
                    // A missing price becomes 0.0 rather than null, while currency stays null in
                    // that case.
                    details.price = item.price?.amount ?: 0.0
                    details.currency = item.price?.currencyCode
                    details.parkingType = item.parkingType
                    details.parkingName = item.parkingName
                    details.parkingAddress = item.parkingAddress
                    details.duration = item.duration
                    details.thumbnailImageURL = item.thumbnailImageURL
                    details.licensePlate = item.licensePlate
                    details.parkingId = item.parkingId
                    details.tariffType = item.tariffType
                    details.bookingId = item.id
                    details.parkingInProgressSessionId = item.parkingInProgressSessionId
                    details.subscriptionStatus = item.subscriptionStatus
                    callback?.onClick(details)
                }
            })
    }

    /**
     * Looks up a translation key through the shared Translator instance; every hint and label in
     * this adapter comes from here.
     */
    fun getString(key: String): String {
        return Translator.getInstance().getString(key)
    }

    interface OnReservationInfoButtonAction {
        fun onClick(bookingDetails: BookingDetails)
        fun onError(message: String)
    }
}

/*
 * Fills owner subscription rows with translated hints, a status label, the space name, the plate
 * and formatted start and end dates. The isActive flag is set through setActiveSubscriptions and
 * read in updateViewHolder. It chooses between showing each subscription's own status and a fixed
 * ended label. A change to the flag applies to rows bound after it is set; rows already on screen
 * keep their text until they are bound again.
 */
package com.brasator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brasator.R
import com.brasator.api.response.booking.SubscriptionResponse
import com.brasator.databinding.ItemOwnerSubscriptionViewBinding
import com.brasator.enums.ParkerSubscriptionStatus
import com.brasator.util.DateUtil
import com.brasator.util.Translator
import com.brasator.view.adapter.AbstractRecyclerAdapter

/**
 * Used for displaying recycler view in bookings fragments.
 */
class OwnerSubscriptionsRecyclerAdapter : AbstractRecyclerAdapter<SubscriptionResponse, OwnerSubscriptionViewHolder>() {
    /**
     * Defaults to true, so each row shows its own status unless setActiveSubscriptions(false) is
     * called.
     */
    private var isActive: Boolean = true

    override fun getLayoutIdFor(viewType: Int): Int {
        return R.layout.item_owner_subscription_view
    }

    override fun initViewHolder(parent: ViewGroup): OwnerSubscriptionViewHolder {
        val binding = ItemOwnerSubscriptionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OwnerSubscriptionViewHolder(binding)
    }

    fun setActiveSubscriptions(isActive: Boolean) {
        this.isActive = isActive
    }

    override fun updateViewHolder(item: SubscriptionResponse, holder: OwnerSubscriptionViewHolder, viewType: Int) {
        holder.bind(item)
        holder.binding.apply {
            itemSubscriptionTilPlate.hint = getString("str_prof_license")
            itemSubscriptionTilSpace.hint = getString("str_space")
            itemSubscriptionTilDurationFrom.hint = getString("str_start")
            // Sets the default end-date hint, which the status switch below may replace.
            itemSubscriptionTilDurationUntil.hint = getString("str_end")

            if (isActive) {
                // A null status leaves the status label and the end hint exactly as they were set
                // before.
                item.subscriptionStatus?.let {
                    itemSubscriptionStatusLabel.text = getString(it.localizationKey)

                    // For example, an ACTIVE subscription labels its end date as the next payment
                    // date, and a CANCELLED one keeps the end hint. Any other status also keeps
                    // the str_end hint set above.
                    when (it) {
                        ParkerSubscriptionStatus.ACTIVE -> itemSubscriptionTilDurationUntil.hint = getString("str_next_payment")
                        ParkerSubscriptionStatus.CANCELLED -> itemSubscriptionTilDurationUntil.hint = getString("str_end")
                        else -> {}
                    }
                }
            } else {
                // In the inactive list, each row reads as ended whatever its subscriptionStatus
                // holds.
                itemSubscriptionStatusLabel.text = getString("str_ended")
            }

            // The space field shows the parking name, and a null name leaves the field's existing
            // text.
            item.parkingName?.let { itemSubscriptionEtSpace.setText(it) }
            item.licensePlate?.let { itemSubscriptionEtPlate.setText(it) }
            // Both dates go through DateUtil.getBookingDate, and nothing is written when duration
            // is null.
            item.duration?.apply {
                itemSubscriptionEtDurationFrom.setText(DateUtil.getBookingDate(this.from))
                itemSubscriptionEtDurationUntil.setText(DateUtil.getBookingDate(this.until))
            }
        }
    }

    fun getString(key: String): String {
        return Translator.getInstance().getString(key)
    }


}

/*
 * Holds a subscription row's binding. bind sets the subscriptionData variable and runs pending
 * bindings at once, so the row reflects the item straight away.
 */
package com.brasator.adapters

import androidx.recyclerview.widget.RecyclerView
import com.brasator.api.response.booking.SubscriptionResponse
import com.brasator.databinding.ItemOwnerSubscriptionViewBinding

class OwnerSubscriptionViewHolder(val binding: ItemOwnerSubscriptionViewBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SubscriptionResponse) {
        binding.subscriptionData = item
        binding.executePendingBindings()
    }
}

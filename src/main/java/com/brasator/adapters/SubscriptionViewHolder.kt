/*
 * Holds one subscription row's binding and pushes a SubscriptionResponse into its subscriptionData
 * variable, evaluating the bindings at once so they apply before the adapter sets its own texts.
 */
package com.brasator.adapters

import androidx.recyclerview.widget.RecyclerView

import com.brasator.api.response.booking.SubscriptionResponse
import com.brasator.databinding.ItemSubscriptionsMainBinding

class SubscriptionViewHolder(val binding: ItemSubscriptionsMainBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SubscriptionResponse) {
        binding.subscriptionData = item
        binding.executePendingBindings()
    }
}

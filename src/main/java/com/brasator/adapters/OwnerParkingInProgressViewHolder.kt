/*
 * Shows one parking in progress as a RecyclerView row through the row's data binding.
 */
package com.brasator.adapters

import androidx.recyclerview.widget.RecyclerView

import com.brasator.api.response.OwnerParkingInProgress
import com.brasator.databinding.ItemOwnerCurrentReservationsMainBinding

class OwnerParkingInProgressViewHolder(val binding: ItemOwnerCurrentReservationsMainBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: OwnerParkingInProgress) {
        binding.parkingInProgressData = item
        // Binds at once, not on the next frame.
        binding.executePendingBindings()
    }
}

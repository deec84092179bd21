/*
 * Shows one booking in a RecyclerView row through the row's data binding.
 */
package com.brasator.adapters

import androidx.recyclerview.widget.RecyclerView

import com.brasator.api.response.booking.BookingResponse
import com.brasator.databinding.ItemBookingsMainBinding

class BookingViewHolder(val binding: ItemBookingsMainBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BookingResponse) {
        binding.bookingData = item
        // Applies the new booking now rather than on the next frame.
        binding.executePendingBindings()
    }
}

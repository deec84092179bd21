/*
 * Holds one time-slot row's binding and sets its timeSlotInfo variable, running the bindings
 * immediately so they take effect before the adapter's manual text updates.
 */
package com.brasator.adapters

import androidx.recyclerview.widget.RecyclerView

import com.brasator.api.entity.OnStreetTimeSlotInfo
import com.brasator.databinding.ItemTimeSlotBinding

class ViewHolder(val binding: ItemTimeSlotBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: OnStreetTimeSlotInfo) {
        binding.timeSlotInfo = item
        binding.executePendingBindings()
    }
}

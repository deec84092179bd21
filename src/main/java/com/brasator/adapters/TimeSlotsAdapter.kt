/*
 * Renders one row per on-street time slot: a working-hours line built from the slot's start and
 * end times, and a package text listing every duration and price. Each price is formatted with the
 * currency given to setCurrency, so that call should come before rows are bound; until then
 * formatAsCurrency receives null.
 */
package com.brasator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.api.entity.OnStreetTimeSlotInfo
import com.brasator.databinding.ItemTimeSlotBinding
import com.brasator.extensions.formatAsCurrency
import com.brasator.util.Translator
import com.brasator.view.adapter.AbstractRecyclerAdapter

import java.text.MessageFormat

class TimeSlotsAdapter : AbstractRecyclerAdapter<OnStreetTimeSlotInfo, ViewHolder>() {

    override fun getLayoutIdFor(viewType: Int): Int = R.layout.item_time_slot

    private var currency: String? = null

    override fun initViewHolder(parent: ViewGroup): ViewHolder {
        val binding: ItemTimeSlotBinding = ItemTimeSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun updateViewHolder(item: OnStreetTimeSlotInfo, holder: ViewHolder, viewType: Int) {
        holder.bind(item)
        holder.binding.timeSlotValue.text = MessageFormat.format(ParkingTelecomApp.appContext.getString(R.string.strFormatWorkingHours), item.startTime, item.endTime)

        // A null list and an empty list both show the no-time-slots message.
        if (item.values == null) {
            holder.binding.packageValue.text = Translator.getInstance().getString("str_no_parking_time_slots")
        }
        item.values?.let {
            if (it.isEmpty()) {
                holder.binding.packageValue.text = Translator.getInstance().getString("str_no_parking_time_slots")
            } else {
                val sb = StringBuilder()
                for (timeSlotValue in it) {
                    // Each value adds one line with its duration joined directly to the unit's
                    // friendlyText, with no space between them (30 followed straight by the unit
                    // text), plus the price formatted with currency. Every line, the last
                    // included, ends with a newline.
                    sb.append(
                        MessageFormat.format(ParkingTelecomApp.getInstance().getString(R.string.strFormatWorkingHours),
                            timeSlotValue.duration.toString() + timeSlotValue.unit.friendlyText, timeSlotValue.price.formatAsCurrency(currency))
                    )
                    sb.append("\n")
                }
                holder.binding.packageValue.text = sb.toString()
            }
        }
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }
}

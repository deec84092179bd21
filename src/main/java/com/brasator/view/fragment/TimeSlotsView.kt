/*
 * Shows the on-street time slots held in mModel in a vertical RecyclerView through a
 * TimeSlotsAdapter. initUI labels the view and creates the adapter, and updateUI hands it the
 * currency and items and attaches it to the list. setCurrency only stores the value, so it has to
 * be called before updateUI to reach the adapter. The view does not subscribe to events and
 * reports an empty title.
 */
package com.brasator.view.fragment

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasator.R
import com.brasator.adapters.TimeSlotsAdapter
import com.brasator.api.entity.OnStreetTimeSlotInfo
import com.brasator.databinding.ViewTimeSlotsBinding

class TimeSlotsView : AbstractView<ArrayList<OnStreetTimeSlotInfo>>() {

    private lateinit var binding: ViewTimeSlotsBinding
    private var timeSlotsAdapter: TimeSlotsAdapter? = null
    /**
     * Stays null until setCurrency is called, in which case the adapter is never given a currency.
     */
    private var currency: String ?= null

    override fun isBound(): Boolean {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.view_time_slots
    }

    override fun getTitle(): String {
        return ""
    }

    override fun initUI() {
        binding.packagesLabel.text = getString("str_packages")
        binding.timeSlotsLabel.text = getString("str_time_slots")
        timeSlotsAdapter = TimeSlotsAdapter()
    }

    override fun enableScroll(): Boolean {
        return false
    }

    override fun updateUI() {
        // Set the currency before the items are bound
        val timeSlotsAdapter = this.timeSlotsAdapter
        if (timeSlotsAdapter != null) {
            val currency = this.currency
            if (currency != null) {
                timeSlotsAdapter.setCurrency(currency)
            }
            timeSlotsAdapter.setItems(mModel)
        }
        // Setup the recyclerView
        val timeSlots = binding.viewRecycler
        // The layout manager and adapter are set again on every updateUI call.
        timeSlots.setLayoutManager(LinearLayoutManager(timeSlots.getContext()))
        timeSlots.setAdapter(timeSlotsAdapter)
    }

    override fun subscribe(): Boolean {
        return false
    }

    fun setCurrency(currency: String){
        this.currency= currency
    }
}

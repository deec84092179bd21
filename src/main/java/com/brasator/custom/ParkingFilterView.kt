/*
 * Keeps three hourly, daily and monthly toggles in step with a stored filter string and with the
 * shared ParkingFilter singleton. On setup, setInitialSelectionState reads the stored string,
 * checks the matching toggle and sets the singleton's selectedFilter. When a toggle is picked,
 * setCheckedState does the same and then reports the new filter to a callback. In each recognised
 * case the stored string, the checked toggle and selectedFilter are written together, so they stay
 * matched. The overridden toggle properties hand the binding's views to AbstractFilterView.
 */
package com.brasator.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatCheckedTextView

import com.brasator.R
import com.brasator.common.ParkingFilter
import com.brasator.databinding.CustomToggleButtonBinding
import com.brasator.enums.FilterOptions
import com.brasator.util.SharedPrefs

class ParkingFilterView : AbstractFilterView {

    private lateinit var binding: CustomToggleButtonBinding

    /**
     * JvmOverloads also generates the one- and two-argument forms, so the view can be built from
     * Java or from XML. Every constructor inflates the same layout into this view.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = CustomToggleButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = CustomToggleButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * A stored value matching none of the three strings checks no toggle and leaves selectedFilter
     * as it was.
     */
    override fun setInitialSelectionState() {
        val filterOption = SharedPrefs.getString("parking_filter_option")
        if (filterOption != null) {
            if (filterOption == "hourly_filter") {
                binding.hourlyToggle.isChecked = true
                SharedPrefs.put("parking_filter_option", "hourly_filter")
                ParkingFilter.getInstance().selectedFilter = FilterOptions.HOURLY_OPT
            }
            if (filterOption == "daily_filter") {
                binding.dailyToggle.isChecked = true
                SharedPrefs.put("parking_filter_option", "daily_filter")
                ParkingFilter.getInstance().selectedFilter = FilterOptions.DAILY_OPT
            }
            if (filterOption == "monthly_filter") {
                binding.monthlyToggle.isChecked = true
                SharedPrefs.put("parking_filter_option", "monthly_filter")
                ParkingFilter.getInstance().selectedFilter = FilterOptions.MONTHLY_OPT
            }
        } else {
            // With nothing stored, hourly is the default. It is written back so that later reads
            // find a value.
            binding.hourlyToggle.isChecked = true
            SharedPrefs.put("parking_filter_option", "hourly_filter")
            ParkingFilter.getInstance().selectedFilter = FilterOptions.HOURLY_OPT
        }
    }

    /**
     * Returns the singleton's current selection, not a copy taken at setup. After a toggle click
     * it reflects the new filter.
     */
    fun getInitialState(): FilterOptions {
        return ParkingFilter.getInstance().selectedFilter
    }

    /**
     * Each toggle property reads through the binding, so it is only valid once a constructor has
     * inflated the layout.
     */
    override val hourlyToggle: AppCompatCheckedTextView get() {
        return binding.hourlyToggle
    }

    override val dailyToggle: AppCompatCheckedTextView get() {
        return binding.dailyToggle
    }

    override val monthlyToggle: AppCompatCheckedTextView get() {
        return binding.monthlyToggle
    }

    /**
     * Only acts on an unchecked button, so tapping the already selected toggle changes nothing and
     * fires no callback. It never unchecks the other toggles itself.
     */
    override fun setCheckedState(button: AppCompatCheckedTextView, callback: OnToggleButtonClickEvent) {
        if (!button.isChecked) {
            button.isChecked = true
            // Matches by view id. An id other than the three toggles leaves the button checked but
            // stores nothing, and the callback then receives the previous filter.
            when (button.id) {
                R.id.hourlyToggle -> {
                    ParkingFilter.getInstance().selectedFilter = FilterOptions.HOURLY_OPT
                    SharedPrefs.put("parking_filter_option", "hourly_filter")
                }
                R.id.dailyToggle -> {
                    ParkingFilter.getInstance().selectedFilter = FilterOptions.DAILY_OPT
                    SharedPrefs.put("parking_filter_option", "daily_filter")
                }
                R.id.monthlyToggle -> {
                    ParkingFilter.getInstance().selectedFilter = FilterOptions.MONTHLY_OPT
                    SharedPrefs.put("parking_filter_option", "monthly_filter")
                }
            }
            // Reads back from the singleton, so the callback gets the value just set. For example,
            // a tap on dailyToggle yields DAILY_OPT.
            callback.onChanged(ParkingFilter.getInstance().selectedFilter)
        }
    }
}

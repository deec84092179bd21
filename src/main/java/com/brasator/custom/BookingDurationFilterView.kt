/*
 * The booking-duration variant of the three-way filter. It inflates the shared toggle layout into
 * itself, gives the toggles left/middle/right booking backgrounds and dark text, and records each
 * selection in the shared ParkingFilter.instance.selectedBookingOption. The toggle properties read
 * from the binding, so they are usable only after a constructor body has assigned it.
 */
package com.brasator.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.brasator.R
import com.brasator.common.ParkingFilter
import com.brasator.databinding.CustomToggleButtonBinding
import com.brasator.enums.FilterOptions

class BookingDurationFilterView : AbstractFilterView {

    /**
     * Assigned in both the three- and four-argument constructors. The shorter constructors chain
     * into the three-argument one, so every construction path sets it.
     */
    private lateinit var binding: CustomToggleButtonBinding
    
    override val hourlyToggle: AppCompatCheckedTextView
        get() = binding.hourlyToggle

    override val dailyToggle: AppCompatCheckedTextView
        get() = binding.dailyToggle

    override val monthlyToggle: AppCompatCheckedTextView
        get() = binding.monthlyToggle

    /**
     * These delegate to the three-argument constructor and share its inflation and styling.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true, the layout's views are added directly as children of this
        // LinearLayout.
        binding = CustomToggleButtonBinding.inflate(LayoutInflater.from(context), this, true)

        binding.hourlyToggle.background = ContextCompat.getDrawable(context, R.drawable.left_toggle_button_booking)
        binding.dailyToggle.background = ContextCompat.getDrawable(context, R.drawable.middle_toggle_button_booking)
        binding.monthlyToggle.background = ContextCompat.getDrawable(context, R.drawable.right_toggle_button_booking)

        binding.hourlyToggle.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
        binding.dailyToggle.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
        binding.monthlyToggle.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
    }
    /**
     * This constructor calls super directly, so it repeats the same inflation and styling itself.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = CustomToggleButtonBinding.inflate(LayoutInflater.from(context), this, true)

        binding.hourlyToggle.background = ContextCompat.getDrawable(context, R.drawable.left_toggle_button_booking)
        binding.dailyToggle.background = ContextCompat.getDrawable(context, R.drawable.middle_toggle_button_booking)
        binding.monthlyToggle.background = ContextCompat.getDrawable(context, R.drawable.right_toggle_button_booking)

        binding.hourlyToggle.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
        binding.dailyToggle.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
        binding.monthlyToggle.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
    }

    /**
     * Clicking an already checked button does nothing: no write and no callback. Otherwise the
     * view id picks the option. For example, clicking daily while hourly is checked stores
     * DAILY_OPT and calls onChanged(DAILY_OPT), then the base class unchecks hourly and monthly.
     * An id matching none of the three leaves the previous option stored and still reports it.
     */
    override fun setCheckedState(button: AppCompatCheckedTextView, callback: OnToggleButtonClickEvent) {
        if (!button.isChecked) {
            button.isChecked = true

            when (button.id) {
                R.id.hourlyToggle -> ParkingFilter.instance.selectedBookingOption = FilterOptions.HOURLY_OPT
                R.id.dailyToggle -> ParkingFilter.instance.selectedBookingOption = FilterOptions.DAILY_OPT
                R.id.monthlyToggle -> ParkingFilter.instance.selectedBookingOption = FilterOptions.MONTHLY_OPT
            }
            callback.onChanged(ParkingFilter.instance.selectedBookingOption)
        }
    }

    /**
     * Checks hourly and stores HOURLY_OPT without calling any callback, regardless of the active
     * flags passed to initialize.
     */
    override fun setInitialSelectionState() {
        binding.hourlyToggle.isChecked = true
        ParkingFilter.instance.selectedBookingOption = FilterOptions.HOURLY_OPT
    }

}

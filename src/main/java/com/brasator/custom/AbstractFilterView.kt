/*
 * A LinearLayout base for a three-way hourly/daily/monthly toggle, where subclasses supply the
 * three checked-text views and decide how a selection is checked and recorded. initialize sets the
 * titles and the per-option active flags, then hands off to the subclass's
 * setInitialSelectionState. setDurationFilterToggleCallback reads those flags once to decide which
 * toggles get click listeners, so it should run after initialize. On a click, the subclass's
 * setCheckedState runs first, and only then are the other two toggles cleared.
 */
package com.brasator.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.brasator.enums.FilterOptions

abstract class AbstractFilterView : LinearLayout {

    abstract val hourlyToggle: AppCompatCheckedTextView
    abstract val dailyToggle: AppCompatCheckedTextView
    abstract val monthlyToggle: AppCompatCheckedTextView

    /**
     * These flags default to true and are read only when listeners are attached. Changing them
     * later through initialize does not remove listeners already set.
     */
    private var isHourlyOptionActive = true
    private var isDailyOptionActive = true
    private var isMonthlyOptionActive = true

    interface OnToggleButtonClickEvent {
        fun onChanged(filteredType: FilterOptions)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    fun initialize(hourlyTitle: String, dailyTitle: String, monthlyTitle: String, isHourlyOptionActive: Boolean, isDailyOptionActive: Boolean, isMonthlyOptionActive: Boolean) {
        hourlyToggle.text = hourlyTitle
        dailyToggle.text = dailyTitle
        monthlyToggle.text = monthlyTitle
        this.isHourlyOptionActive = isHourlyOptionActive
        this.isDailyOptionActive = isDailyOptionActive
        this.isMonthlyOptionActive = isMonthlyOptionActive

        setInitialSelectionState()
    }

    /**
     * Clears the check directly, without calling any callback, so deselected options are never
     * reported.
     */
    private fun setUncheckedState(button: AppCompatCheckedTextView) {
        button.isChecked = false
    }

    /**
     * The subclass must check the button and notify the callback. The caller clears the other two
     * toggles after this returns, whatever it did.
     */
    abstract fun setCheckedState(button: AppCompatCheckedTextView, callback: OnToggleButtonClickEvent)

    /**
     * Called at the end of initialize, after the titles and active flags are stored.
     */
    abstract fun setInitialSelectionState()

    // Only enabled options react to clicks; selecting one clears the other two.
    fun setDurationFilterToggleCallback(callback: OnToggleButtonClickEvent) {
        if (isHourlyOptionActive) {
            hourlyToggle.setOnClickListener {
                // The callback fires inside setCheckedState, before the other two toggles are
                // cleared. A listener that inspects the toggles at that moment can still see the
                // previous one checked.
                setCheckedState(hourlyToggle, callback)

                setUncheckedState(dailyToggle)
                setUncheckedState(monthlyToggle)
            }
        }

        if (isDailyOptionActive) {
            dailyToggle.setOnClickListener {
                setCheckedState(dailyToggle, callback)

                setUncheckedState(hourlyToggle)
                setUncheckedState(monthlyToggle)
            }
        }

        if (isMonthlyOptionActive) {
            monthlyToggle.setOnClickListener {
                setCheckedState(monthlyToggle, callback)

                setUncheckedState(hourlyToggle)
                setUncheckedState(dailyToggle)
            }
        }
    }

}

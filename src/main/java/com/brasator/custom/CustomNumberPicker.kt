package com.brasator.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

class CustomNumberPicker : NumberPicker {
    
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * minValue and maxValue are set before displayedValues. NumberPicker needs that array to hold
     * at least maxValue - minValue + 1 entries. A null array keeps any earlier displayedValues
     * while they still cover the new range.
     */
    fun setPickerValues(minValue: Int, maxValue: Int, stringValues: Array<String>?, callback: OnPickerSelection) {
        val previousValues = displayedValues
        displayedValues = null
        this.minValue = minValue
        this.maxValue = maxValue

        wrapSelectorWheel = true

        displayedValues = stringValues ?: previousValues?.takeIf { it.size >= maxValue - minValue + 1 }

        // The callback gets the numeric value, not the displayed string.
        setOnValueChangedListener { picker, oldVal, newVal ->
            callback.onSelected(newVal)
        }
    }

    fun interface OnPickerSelection {
        fun onSelected(selectedValue: Int)
    }
}

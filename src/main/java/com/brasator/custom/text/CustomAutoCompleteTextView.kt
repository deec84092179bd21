/*
 * Auto-complete field that passes each of the three standard view constructors unchanged to
 * AppCompatAutoCompleteTextView and adds nothing else, so layouts can inflate it.
 */
package com.brasator.custom.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * The app's auto-complete input. Subclasses (DelayAutoCompleteTextView) override the filtering
 * hooks.
 */
open class CustomAutoCompleteTextView : AppCompatAutoCompleteTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

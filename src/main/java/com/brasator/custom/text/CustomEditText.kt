/*
 * Text input that passes each of the three standard view constructors straight to
 * TextInputEditText and adds nothing, so layouts can inflate it and the card-number field can
 * extend it.
 */
package com.brasator.custom.text

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The app's text input, placed inside a CustomTextInputLayout.
 */
open class CustomEditText : TextInputEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

/*
 * Abstract LinearLayout base for forms: subclasses implement setAction and use validate to check
 * one input and show the result on a TextInputLayout. Both validate overloads run through one
 * implementation, and getString returns translated text by key.
 */
package com.brasator.view.forms

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputLayout
import com.brasator.util.Translator
import com.brasator.validator.Validator
import com.brasator.validator.ValidatorType

abstract class BaseForm : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    abstract fun setAction()

    /**
     * Asks the validator for an error message and writes it to the layout, where null clears any
     * previous error. Returns true only when no error was found. A non-null emptyDataErrorMsg goes
     * to the validator's three-argument findError.
     */
    fun <T> validate(validator: Validator<in T>, input: T, validatorType: ValidatorType, textInputLayout: TextInputLayout, emptyDataErrorMsg:String?): Boolean {
        val textInputLayoutError = if (emptyDataErrorMsg != null) {
            validator.findError(input, validatorType, emptyDataErrorMsg)
        } else {
            validator.findError(input, validatorType)
        }

        textInputLayout.error = textInputLayoutError
        return textInputLayoutError == null
    }

    fun <T> validate(validator: Validator<in T>, input: T, validatorType: ValidatorType, textInputLayout: TextInputLayout): Boolean {
        // Passing null selects the validator's two-argument findError.
        return validate(validator = validator, input = input, validatorType = validatorType, textInputLayout = textInputLayout, emptyDataErrorMsg = null)
    }

    protected fun getString(key: String): String? {
        return Translator.getInstance().getString(key)
    }
}

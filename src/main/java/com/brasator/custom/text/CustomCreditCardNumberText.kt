/*
 * Formats a card number while it is typed. After each edit the watcher keeps only the digits, caps
 * them at nineteen, and regroups them in fours with spaces. It writes the text back only when the
 * result differs.
 */
package com.brasator.custom.text

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

/**
 * Card number input that shows the digits in groups of four ("4111 1111 1111 1111").
 * getPlainCreditCardNumber() gives the digits without the separators.
 */
class CustomCreditCardNumberText : CustomEditText {
    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    private var isFormatting = false

    private fun init() {
        inputType = InputType.TYPE_CLASS_NUMBER
        keyListener = DigitsKeyListener.getInstance("0123456789 ")
        // The cap is 19 digits plus 19 / 4 = 4 spaces, or 23 characters. Five groups of nineteen
        // digits need exactly four separators.
        filters = arrayOf(InputFilter.LengthFilter(MAX_DIGITS + MAX_DIGITS / GROUP_SIZE))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // replace below fires afterTextChanged again. This flag makes that nested call
                // return at once.
                if (isFormatting) return
                val formatted = format(s.toString())
                if (formatted != s.toString()) {
                    isFormatting = true
                    s.replace(0, s.length, formatted)
                    isFormatting = false
                }
            }
        })
    }

    fun getPlainCreditCardNumber(): String = text?.toString()?.filter { it.isDigit() } ?: ""

    companion object {
        private const val GROUP_SIZE = 4
        private const val MAX_DIGITS = 19
        private const val SEPARATOR = ' '

        private fun format(text: String): String {
            // For example, "41111" becomes "4111 1". Any digit past the nineteenth is dropped.
            val digits = text.filter { it.isDigit() }.take(MAX_DIGITS)
            return digits.chunked(GROUP_SIZE).joinToString(SEPARATOR.toString())
        }
    }
}

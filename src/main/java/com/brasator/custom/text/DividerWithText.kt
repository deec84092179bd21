/*
 * Divider layout that inflates its content from divider_or into itself and reads an optional text
 * attribute. setDividerText later replaces that text with the translated "str_or" string and shows
 * it upper-cased in the inner TextView.
 */
package com.brasator.custom.text

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.brasator.R
import com.brasator.common.ExceptionHandler
import com.brasator.util.Translator

class DividerWithText : LinearLayout {

    private var dividerText: String? = null

    constructor(context: Context) : super(context) { init(context, null) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context, attrs) }

    fun init(context: Context, attrs: AttributeSet?) {

        LinearLayout.inflate(getContext(), R.layout.divider_or, this)

        val inf = context.theme.obtainStyledAttributes(attrs, R.styleable.DividerWithText, 0, 0)
        try {
            // Index 0 is the first attribute of the DividerWithText styleable; when it is absent
            // from the XML the value is null.
            dividerText = inf.getString(0)
        } catch (e: IllegalStateException) {
            ExceptionHandler.Handle(e)
        } finally {
            // Recycling in finally returns the TypedArray even when reading fails, and the layout
            // is still invalidated and re-measured.
            inf.recycle()

            invalidate()
            requestLayout()
        }
    }

    fun setDividerText() {
        dividerText = Translator.getInstance().getString("str_or")
        findViewById<TextView>(R.id.divider_or_text).text = dividerText?.toUpperCase()
    }

}

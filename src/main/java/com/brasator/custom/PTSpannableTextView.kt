package com.brasator.custom

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.brasator.R

/**
 * Text view that shows an optional enlarged, coloured first line above an optional plain second
 * line.
 */
class PTSpannableTextView : AppCompatTextView {

    private var bigTextSizeRatio: Float = 0F
    private var bigTextColorRes: Int = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The first line is drawn 1.3 times the base text size in text_dark.
     */
    private fun init() {
        bigTextSizeRatio = 1.3F
        bigTextColorRes = R.color.text_dark
    }

    /**
     * Sets text with bigger size top row and smaller under the first one
     *
     * @param bigText   Top line text (big)
     * @param smallText   Bottom line text (small)
     */
    fun setSpannableText(bigText: String?, smallText: String?) {
        // Example: "Spot 4" and "2h left" build "Spot 4\n2h left", and the spans cover 0 until 6.
        val stringBuilder = StringBuilder()
        if (bigText != null) {
            stringBuilder.append(bigText).append("\n")
        }
        if (smallText != null) {
            stringBuilder.append(smallText)
        }
        val text = SpannableString(stringBuilder.toString())
        // When both arguments are null nothing is set, so the previous text stays on screen.
        if (text.isNotEmpty()) {
            // Without a big line there is no line break to end the spans at
            if (bigText != null) {
                // Spans end at the first line break. If bigText itself contains a break, only its
                // first line is enlarged.
                text.setSpan(RelativeSizeSpan(bigTextSizeRatio), 0, stringBuilder.toString().indexOf("\n"), 0)
                text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, bigTextColorRes)), 0, stringBuilder.toString().indexOf("\n"), 0)
            }
            setText(text)
        }
    }
}

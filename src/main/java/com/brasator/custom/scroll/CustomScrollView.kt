package com.brasator.custom.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * Root of the scrolling view container; can scroll to either end with an animation.
 */
class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Like fullScroll, but animated: View.FOCUS_DOWN goes to the bottom, View.FOCUS_UP to the top.
     */
    fun smoothFullScroll(direction: Int) {
        when (direction) {
            View.FOCUS_DOWN -> {
                val child = if (childCount > 0) getChildAt(childCount - 1) else null
                val bottom = (child?.bottom ?: 0) + paddingBottom
                smoothScrollTo(scrollX, Math.max(0, bottom - height))
            }
            View.FOCUS_UP -> smoothScrollTo(scrollX, 0)
            else -> fullScroll(direction)
        }
    }
}

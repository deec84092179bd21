/*
 * Edit field that drops any background passed to setBackground and, from every constructor,
 * applies fixed padding scaled from density-independent units to pixels.
 */
package com.brasator.custom.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

class CustomEditTextNoLine : CustomEditText {

    internal constructor(context: Context) : super(context) { init() }
    internal constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init() }
    internal constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init()}

    private fun init() {
        val scale: Float = this.resources.displayMetrics.density
        // With density 2.0 the padding becomes 16 px left and right, 20 px top and 0 px bottom;
        // the Int conversion truncates, so density 1.5 gives 12 and 15.
        val pixels = (INTRINSIC_PADDING_HORIZONTAL * scale).toInt()
        val pixelsTop = (INTRINSIC_PADDING_TOP * scale).toInt()
        val pixelsBottom = (INTRINSIC_PADDING_BOTTOM * scale).toInt()
        this.setPadding(pixels, pixelsTop, pixels, pixelsBottom)
    }

    override fun setBackground(background: Drawable) {
        // Any background is ignored so no line is drawn.
    }

    companion object {
        private const val INTRINSIC_PADDING_HORIZONTAL = 8
        private const val INTRINSIC_PADDING_TOP = 10
        private const val INTRINSIC_PADDING_BOTTOM = 0
    }

}

/*
 * Linear layout with the same opt-in interception as its frame counterpart: the caller picks a raw
 * touch listener or a gesture detector, and the setUp method called last selects which one
 * onInterceptTouchEvent consults. Before any setUp call the mode is MODE_NONE, and LinearLayout's
 * own interception applies.
 */
package com.brasator.custom.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

class GestureDetectableLinearLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    private var mInterceptGestureDetector: GestureDetector? = null
    private var mInterceptTouchListener: View.OnTouchListener? = null
    private var mActiveMode: Int = 0

    fun setUpWithTouchListener(mOnTouchListener: View.OnTouchListener?) {
        if (mOnTouchListener == null)
            throw IllegalArgumentException("OnTouchListener can not be null")

        this.mInterceptTouchListener = mOnTouchListener
        this.mActiveMode = MODE_TOUCH
    }

    /**
     * Null is rejected with IllegalArgumentException; each call builds a new GestureDetector,
     * discarding any gesture state held by the previous one.
     */
    fun setUpWithGestureListener(mGestureListener: GestureDetector.OnGestureListener?) {
        if (mGestureListener == null)
            throw IllegalArgumentException("OnGestureListener can not be null")

        this.mInterceptGestureDetector = GestureDetector(this.context, mGestureListener)
        this.mActiveMode = MODE_GESTURE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when(mActiveMode) {
            MODE_TOUCH -> {
                if (this.mInterceptTouchListener != null) {
                    // focusedChild may be null and is passed as the view; a true result
                    // intercepts, so later events of the gesture reach this layout and the
                    // children get ACTION_CANCEL.
                    return this.mInterceptTouchListener?.onTouch(focusedChild, ev) ?: super.onInterceptTouchEvent(ev)
                }
            }
            MODE_GESTURE -> {
                if (this.mInterceptGestureDetector != null) {
                    return this.mInterceptGestureDetector!!.onTouchEvent(ev)
                }
            }
            MODE_NONE -> return super.onInterceptTouchEvent(ev)
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        const val MODE_NONE       = 0
        const val MODE_TOUCH      = 1
        const val MODE_GESTURE    = 2
    }
}

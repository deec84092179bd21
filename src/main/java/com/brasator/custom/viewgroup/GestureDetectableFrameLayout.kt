/*
 * Frame layout that lets a caller decide whether touch events are taken from its children, either
 * through a raw touch listener or through a gesture detector. Whichever setUp method was called
 * last sets the active mode. Until then the mode is MODE_NONE, and interception falls back to
 * FrameLayout.
 */
package com.brasator.custom.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class GestureDetectableFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes)

    private var mInterceptGestureDetector: GestureDetector? = null
    private var mInterceptTouchListener: View.OnTouchListener? = null
    private var mActiveMode: Int = 0

    /**
     * Rejects null with IllegalArgumentException; a gesture detector built earlier is kept but no
     * longer consulted.
     */
    fun setUpWithTouchListener(mOnTouchListener: View.OnTouchListener?) {
        if (mOnTouchListener == null)
            throw IllegalArgumentException("OnTouchListener can not be null")

        this.mInterceptTouchListener = mOnTouchListener
        mActiveMode = MODE_TOUCH
    }

    fun setUpWithGestureListener(mGestureListener: GestureDetector.OnGestureListener?) {
        if (mGestureListener == null)
            throw IllegalArgumentException("OnGestureListener can not be null")

        this.mInterceptGestureDetector = GestureDetector(context, mGestureListener)
        mActiveMode = MODE_GESTURE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when(mActiveMode) {
            MODE_TOUCH -> {
                if (mInterceptTouchListener != null) {
                    // The listener receives the focused child, which may be null, and its result
                    // decides interception; returning true routes the rest of the gesture to this
                    // layout's onTouchEvent and sends the children a cancel.
                    return mInterceptTouchListener?.onTouch(focusedChild, ev) ?: super.onInterceptTouchEvent(ev)
                }
            }
            MODE_GESTURE -> {
                if (mInterceptGestureDetector != null) {
                    // Each event seen here is fed to the detector, and the layout intercepts as
                    // soon as the detector reports that its listener handled one.
                    return mInterceptGestureDetector!!.onTouchEvent(ev)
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

/*
 * Auto-complete field that postpones filtering until typing pauses, and drives an optional loading
 * indicator and an optional clear button. performFiltering shows the indicator, hides the clear
 * button and reposts a delayed message. The handler then runs the superclass filtering, and
 * onFilterComplete hides the indicator and shows the clear button only when text remains. Clicking
 * the clear button empties the text and opens the keyboard.
 */
package com.brasator.custom.text

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.brasator.extensions.showKeyboardForEditText

class DelayAutoCompleteTextView(context: Context, attrs: AttributeSet) : CustomAutoCompleteTextView(context, attrs){

    /**
     * Delay in milliseconds between the last filter request and the actual filtering; it is read
     * on every performFiltering call, so a change applies to the next request.
     */
    var autoCompleteDelay: Int = AUTOCOMPLETE_DELAY_DEFAULT

    private var mLoadingIndicator: ProgressBar? = null
    private var mClearActionView: View? = null

    // Runs the postponed filtering once the delay has passed.
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val text: CharSequence = msg.obj as CharSequence
            // obtainMessage(what, obj) leaves arg1 at 0, so the superclass receives 0 as keyCode.
            super@DelayAutoCompleteTextView.performFiltering(text, msg.arg1)
        }
    }

    fun setLoadingIndicator(view: ProgressBar?) { mLoadingIndicator = view }

    fun setClearActionView(view: View?) {
        mClearActionView = view

        mClearActionView?.setOnClickListener {
            setClearActionViewVisibility(View.INVISIBLE)
            setText("")

            this@DelayAutoCompleteTextView.showKeyboardForEditText()
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // lengthAfter counts only the characters just inserted, so any deletion hides the clear
        // button even if text remains.
        if (lengthAfter > 0 && (mLoadingIndicator == null || mLoadingIndicator?.visibility != View.VISIBLE)) {
            setClearActionViewVisibility(View.VISIBLE)
        } else {
            setClearActionViewVisibility(View.INVISIBLE)
        }
    }

    private fun setClearActionViewVisibility(actionViewVisibility: Int) { mClearActionView?.visibility = actionViewVisibility }

    private fun setLoadingIndicatorVisibility(loadingIndicatorVisibility: Int) { mLoadingIndicator?.visibility = loadingIndicatorVisibility }

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        setClearActionViewVisibility(View.INVISIBLE)
        setLoadingIndicatorVisibility(View.VISIBLE)
        // Dropping the pending message first means only the latest text is filtered: with the 750
        // ms default, typing at 0 ms and again at 300 ms filters once, at 1050 ms.
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED)
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, text), this.autoCompleteDelay.toLong())
    }

    override fun onFilterComplete(count: Int) {
        setLoadingIndicatorVisibility(View.INVISIBLE)
        if (mClearActionView != null) {
            val text: Editable? = getText()
            if (text != null && text.isNotEmpty())
                setClearActionViewVisibility(View.VISIBLE)
            else setClearActionViewVisibility(View.INVISIBLE)
        }
        super.onFilterComplete(count)
    }

    companion object {
        private const val AUTOCOMPLETE_DELAY_DEFAULT = 750
        private const val MESSAGE_TEXT_CHANGED = 100
    }
}

package com.brasator.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.LinearLayout

import com.brasator.R
import com.brasator.databinding.ExpandableTextViewBinding
import com.brasator.util.Translator

/**
 * Class that extends [LinearLayout].
 *
 * It is used to set BrasaTor custom expandable [TextView]
 * ([ExpandableTextViewBinding.expandableTextview]) with a button
 * ([ExpandableTextViewBinding.readMoreButton]) used to give the
 * user the ability to expand/collapse text longer than [MAX_LINES]
 *
 * @property binding Custom layout
 * @property myMaxLines Number of lines of the expandable text
 */
class PTExpandableTextView : LinearLayout, OnClickListener {

    private lateinit var binding: ExpandableTextViewBinding
    /**
     * Int.MAX_VALUE means expanded (no line limit); the posted text callback resets it to
     * MAX_LINES.
     */
    var myMaxLines = Int.MAX_VALUE
        private set

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)

    /**
     * Method that adds the text listener to the [TextView]
     */
    fun setText(longText: String?) {
        // binding is assigned only here, so setMaxLines or onClick before setText throws on the
        // lateinit property.
        if (!::binding.isInitialized) binding = ExpandableTextViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.expandableTextview.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Deferred with post so lineCount is read after layout has measured the new text.
                post(Runnable {
                    if (binding.expandableTextview.lineCount > MAX_LINES) binding.readMoreButton.visibility = View.VISIBLE
                    else binding.readMoreButton.visibility = View.GONE
                    // Every text change collapses back to MAX_LINES, whatever the previous state.
                    setMaxLines(MAX_LINES)
                })
            }
        })
        // With null text the view stays empty and the button gets no click listener.
        if (longText != null) {
            binding.expandableTextview.text = longText
            binding.readMoreButton.text = Translator.getInstance().getString("str_read_more")
            binding.readMoreButton.setOnClickListener(this)
        }
    }

    /**
     * Method that sets the max lines of the expandable text
     */
    fun setMaxLines(maxLines: Int) {
        myMaxLines = maxLines
        binding.expandableTextview.maxLines = maxLines
    }

    /**
     * Method that handles the click of the [TextView] used to expand/collapse
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.read_more_button -> {
                // From collapsed (3 lines) this expands to Int.MAX_VALUE and hides the button, so
                // the expanded text cannot be collapsed again by the user.
                if (myMaxLines == Int.MAX_VALUE) {
                    setMaxLines(MAX_LINES)
                } else {
                    setMaxLines(Int.MAX_VALUE)
                    binding.readMoreButton.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        private const val MAX_LINES = 3
    }
}

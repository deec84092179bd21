/*
 * Inflates a layout holding a main text, a label, a more-details view and an error text into this
 * layout, then shows or hides these views depending on whether a value is given. Every constructor
 * inflates the binding, so all other methods may use it.
 */
package com.brasator.custom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.brasator.databinding.CustomCompositeTextviewBinding

/**
 * Composite textview that includes default text and label
 */
class PTCompositeTextView : LinearLayout {

    private lateinit var binding: CustomCompositeTextviewBinding

    constructor (context: Context): super(context) {
        init()
    }

    constructor (context: Context, attrs: AttributeSet?): super(context, attrs) {
        init()
    }

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = CustomCompositeTextviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Checks the main view, which holds the label when no value was given, so after
     * setText("Name", null) this returns false.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(binding.mainTextView.text.toString())
    }

    /**
     * With null or empty text, the label takes the main view and the label view hides;
     * setText("Name", "") shows only "Name".
     */
    fun setText(label: String, text: String?) {
        if (text == null || text == "") {
            binding.labelTextView.visibility = View.GONE
            binding.mainTextView.visibility = View.VISIBLE
            binding.mainTextView.text = label
        }
        else {
            binding.mainTextView.text = text
            binding.labelTextView.visibility = View.VISIBLE
            binding.labelTextView.text = label
        }
    }

    /**
     * This only ever shows moreDetails; passing false leaves its current visibility unchanged.
     */
    fun setText(label: String, text: String, areMoreOptionsAvailable: Boolean) {
        setText(label, text)

        if (areMoreOptionsAvailable) {
            binding.moreDetails.visibility = View.VISIBLE
        }
    }

    fun setError(error: String) {
        if (binding.errorTextView.visibility == View.GONE)
        {
            binding.errorTextView.visibility = View.VISIBLE
        }

        binding.errorTextView.text = error
    }

    fun clearError() {
        binding.errorTextView.visibility = View.GONE
        binding.errorTextView.text = ""
    }
}

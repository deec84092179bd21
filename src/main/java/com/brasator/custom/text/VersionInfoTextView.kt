/*
 * Text view that shows a formatted version line built from the app name and fixed values, and
 * reveals the backend version in a toast after repeated taps. setBackendVersion must be called
 * before that toast for it to show a real value.
 */
package com.brasator.custom.text

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.brasator.R
import java.text.MessageFormat

class VersionInfoTextView : AppCompatTextView {

    private var taps: Int = 0
    private val maxTaps: Int = 4

    private var backendVersion: String? = null

    fun setBackendVersion(backendVersion: String?) {
        this.backendVersion = backendVersion
    }

    private fun init(context: Context) {

        super.setText(MessageFormat.format(resources.getString(R.string.strVersionInfo),
                resources.getString(R.string.app_name),
                "1.6",
                "286",
                "")
        )

        this.setOnClickListener {
            // taps runs from 0 to 4, so the toast appears on the fifth click and the counter
            // restarts, with the next toast on the tenth click; a null backendVersion is formatted
            // as "null".
            if (taps == maxTaps) {
                val json = MessageFormat.format(this.resources.getString(R.string.strBackendVersion), this.backendVersion)
                Toast.makeText(context, json, Toast.LENGTH_LONG).show()

                taps = 0
            } else {
                taps++
            }
        }

    }

    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context) }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { init(context) }
}

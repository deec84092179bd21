/*
 * Wraps the library's TimePickerDialog so a caller can pick a time and receive a Calendar. Builder
 * collects an optional start time, an optional minimum time and listeners, and build passes it to
 * the private constructor, which copies the listeners. show seeds a 24-hour dialog from the start
 * time (or now) and applies a minimum. The dialog calls back onTimeSet, which writes the chosen
 * hour, minute and second into the same Calendar and hands it on. show must run before onTimeSet,
 * because mSelectedDate is lateinit.
 */
package com.brasator.custom

import androidx.fragment.app.FragmentManager
import android.content.DialogInterface

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.util.Calendar

class TimePicker private constructor(private val builder: Builder) :
    TimePickerDialog.OnTimeSetListener {

    companion object {
        const val ADVANCE_MINUTES = 5
    }
    private var mOnTimeSetListener: OnTimeSetListener? = null
    private var mOnCancelListener: DialogInterface.OnCancelListener? = null
    private var mOnDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * This holds the builder's startTime object itself, so onTimeSet changes the caller's Calendar
     * in place.
     */
    private lateinit var mSelectedDate: Calendar

    init {
        setOnDateTimeSetListener(builder.onTimeSetListener)
        setOnCancelListener(builder.onCancelListener)
        setOnDismissListener(builder.onDismissListener)
    }

    fun show(manager: FragmentManager, tag: String) {
        // Each show call re-reads the start time; without one, the current moment is used.
        mSelectedDate = builder.startTime ?: Calendar.getInstance()
        val month = mSelectedDate[Calendar.MONTH]
        val day = mSelectedDate[Calendar.DAY_OF_MONTH]
        val year = mSelectedDate[Calendar.YEAR]
        val minute = mSelectedDate[Calendar.MINUTE]
        val hour = mSelectedDate[Calendar.HOUR_OF_DAY]
        val second = mSelectedDate[Calendar.SECOND]
        // The final true selects 24-hour mode, and the dialog opens at the start time's hour,
        // minute and second.
        val dialog = TimePickerDialog.newInstance(this,
            hour, minute, second, true)
        dialog.setOnCancelListener(mOnCancelListener)
        dialog.setOnDismissListener(mOnDismissListener)
        dialog.dismissOnPause(true)
        val now = Calendar.getInstance()
        // Only the time-of-day fields of minTime are used, and its date is ignored. For example, a
        // minimum of 09:30:00 blocks earlier times whatever day the start time falls on.
        builder.minTime?.let { minTime ->
            dialog.setMinTime(
                minTime[Calendar.HOUR_OF_DAY],
                minTime[Calendar.MINUTE],
                minTime[Calendar.SECOND]
            )
        } ?: run {
            // Without an explicit minimum, a start time on today's date is also the earliest selectable time
            if (now[Calendar.MONTH] == month && now[Calendar.DAY_OF_MONTH] == day && now[Calendar.YEAR] == year) {
                // For example, a start at 14:05:00 today makes 14:05:00 the earliest choice; a
                // start on any other day leaves no minimum.
                dialog.setMinTime(
                    hour,
                    minute,
                    second
                )
            }
        }
        dialog.show(manager, tag)
    }

    private fun setOnDateTimeSetListener(onTimeSetListener: OnTimeSetListener?) {
        mOnTimeSetListener = onTimeSetListener
    }

    private fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener?) {
        mOnCancelListener = onCancelListener
    }

    private fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        mOnDismissListener = onDismissListener
    }

    override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {
        // Only time fields change, and the date stays the start date. For example, a start of
        // 14:05:30 with a pick of 16:20:00 yields 16:20:00 on that same day.
        mSelectedDate[Calendar.HOUR_OF_DAY] = hourOfDay
        mSelectedDate[Calendar.MINUTE] = minute
        mSelectedDate[Calendar.SECOND] = second
        // If no listener was set, the selection is dropped silently.
        mOnTimeSetListener?.onTimeSet(mSelectedDate)
    }

    /**
     * Every field is optional, and each setter returns the builder so calls can be chained before
     * build.
     */
    class Builder {
        var startTime: Calendar? = null
        var minTime: Calendar? = null
        var onTimeSetListener: OnTimeSetListener? = null
        var onCancelListener: DialogInterface.OnCancelListener? = null
        var onDismissListener: DialogInterface.OnDismissListener? = null

        fun startTime(startTime: Calendar) = apply { this.startTime = startTime }
        fun minTime(minTime: Calendar) = apply { this.minTime = minTime }
        fun onSet(onTimeSetListener: OnTimeSetListener) = apply { this.onTimeSetListener = onTimeSetListener }
        fun onCancel(onCancelListener: DialogInterface.OnCancelListener) = apply {
            this.onCancelListener = onCancelListener
        }
        fun onDismiss(onDismissListener: DialogInterface.OnDismissListener) = apply {
            this.onDismissListener = onDismissListener
        }
        fun build(): TimePicker {
            return TimePicker(this)
        }
    }

    interface OnTimeSetListener {
        /**
         * Declared nullable, but this class always passes the non-null mSelectedDate.
         */
        fun onTimeSet(dateTime: Calendar?)
    }
}

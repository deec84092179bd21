/*
 * A text view that shows the time elapsed since a Duration's start, refreshed by a CountDownTimer
 * that runs until the Duration's end. init parses both ISO 8601 bounds and, only if both parse,
 * calls startTimer with the milliseconds left until the end. startTimer picks the pattern and tick
 * interval from the format constant. Each tick writes now minus start as hours and minutes, plus
 * seconds in full format. When the countdown ends, the text becomes the zero string.
 */
package com.brasator.custom

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.brasator.api.entity.Duration
import com.brasator.common.ExceptionHandler
import com.brasator.util.DateUtil

import java.text.DecimalFormat
import java.text.MessageFormat
import java.text.ParseException
import java.util.Calendar
import java.util.GregorianCalendar

class PTTimerTextView : AppCompatTextView {
    private var startTime: Calendar? = null
    private var endTime: Calendar? = null
    /**
     * Holds the MessageFormat pattern chosen by startTimer; it is null until a timer has started.
     */
    internal var strTimeFormat: String? = null
    private var timer: CountDownTimer? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Both times are cleared first so values from an earlier call cannot survive a parse failure
     * in this one.
     */
    fun init(duration: Duration, timerFormat: Int) {
        try {
            startTime = null
            endTime = null
            startTime = DateUtil.fromISO8601DateTimeToCal(duration.from)
            endTime = DateUtil.fromISO8601DateTimeToCal(duration.until)
        } catch (e: ParseException) {
            // After a parse failure the time that failed stays null, so no timer
            // starts.
            ExceptionHandler.Handle(e)
        }

        if (endTime != null && startTime != null) {
            // The countdown length is end minus now. If the end has already passed, the value is
            // zero or negative, so the CountDownTimer finishes at once and shows the zero text.
            startTimer(endTime!!.timeInMillis - GregorianCalendar.getInstance().timeInMillis, timerFormat)
        }
    }

    private fun startTimer(finish: Long, timeFormat: Int) {
        val tickInterval: Int
        // Any value other than the two public constants falls back to the short pattern with
        // one-minute ticks.
        when (timeFormat) {
            FULL_FORMAT_TIMER -> {
                strTimeFormat = FULL_TIME_FORMAT
                tickInterval = TICK_INTERVAL
            }
            SHORT_FORMAT_TIMER -> {
                strTimeFormat = SHORT_TIME_FORMAT
                tickInterval = MINUTE_INTERVAL
            }
            else -> {
                tickInterval = MINUTE_INTERVAL
                strTimeFormat = SHORT_TIME_FORMAT
            }
        }
        // The start time is captured once, so every tick measures elapsed time from the start time
        // set by init.
        val startMillis = if (startTime != null) startTime!!.timeInMillis else null
        // The "#00" pattern pads to at least two digits: 5 becomes "05" and 123 stays "123".
        val decimalFormat = DecimalFormat(NUMBER_FORMAT)
        timer = object : CountDownTimer(finish, tickInterval.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                val currentTime = GregorianCalendar.getInstance().timeInMillis

                if (startMillis != null) {
                // Before the start time the text is left unchanged.
                if (currentTime > startMillis) {
                        // Example: 3,725,000 ms elapsed gives 1 hour, 2 minutes and 5 seconds,
                        // shown as "01:02:05h" in full format or "01:02h" in short format.
                        val timeToIncrease = currentTime - startMillis
                        val hours = getHoursFromMillis(timeToIncrease)
                        val minutes = getMinutesFromMillis(timeToIncrease)
                        val seconds = if (timeFormat == FULL_FORMAT_TIMER) getSecondsFromMillis(timeToIncrease) else 0
                        // The short pattern has no {2} placeholder, so the seconds argument is
                        // ignored there.
                        text = MessageFormat.format(strTimeFormat, decimalFormat.format(hours), decimalFormat.format(minutes.toLong()), decimalFormat.format(seconds.toLong()))
                    }
                }
            }

            override fun onFinish() {
                // At the end the display switches to zero rather than the final elapsed time.
                text = ZERO_TIME
                this.cancel()
            }
        }.start()
    }

    /**
     * Does nothing if no timer has been started.
     */
    fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
        }
    }

    internal fun getHoursFromMillis(millis: Long): Int {
        // Hours do not wrap at 24, so 26 hours shows as "26".
        return (millis / (1000 * 60 * 60)).toInt()
    }

    internal fun getMinutesFromMillis(millis: Long): Int {
        // Yields only the minutes remaining after whole hours, from 0 to 59.
        return (millis / (1000 * 60) % 60).toInt()
    }

    internal fun getSecondsFromMillis(millis: Long): Int {
        // Yields only the seconds remaining after whole minutes, from 0 to 59.
        return (millis / 1000).toInt() % 60
    }

    companion object {

        /**
         * Both tick intervals are in milliseconds: one second for the full format and one minute
         * for the short format.
         */
        private const val TICK_INTERVAL = 1000
        private const val MINUTE_INTERVAL = 60000
        private const val ZERO_TIME = "00:00h"
        private const val NUMBER_FORMAT = "#00"
        private const val FULL_TIME_FORMAT = "{0}:{1}:{2}h"
        private const val SHORT_TIME_FORMAT = "{0}:{1}h"
        /**
         * These public values are the ones callers pass to init as timerFormat.
         */
        const val FULL_FORMAT_TIMER = 0
        const val SHORT_FORMAT_TIMER = 1
    }
}

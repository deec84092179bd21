/*
 * Converts between server date strings ("yyyy-MM-dd" and "yyyy-MM-dd'T'HH:mm"), Calendars, and
 * locale-formatted display text, and renders durations. Server date-times are parsed through
 * fromISO8601DateTimeToCal. The display helpers catch parse errors, pass them to ExceptionHandler,
 * and return "" or null. The fromISO8601 parsers instead throw ParseException to the caller. It
 * also checks day/month/year picks from a picker and builds localized month names.
 */
package com.brasator.util

import com.brasator.common.ExceptionHandler
import com.brasator.enums.FilterOptions
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtil {
    private val YYYY_MM_DD_T_HH_MM = "yyyy-MM-dd'T'HH:mm"
    private val YYYY_MM_DD_T_HH_MM_SS_SSS = "yyyy-MM-dd'T'HH:mm:ss.sss"
    private val HH_MM_SS_SSS = "HH:mm:ss.sss"
    private val HH_MM = "HH:mm"
    private val YYYY_MM_DD = "yyyy-MM-dd"
    /**
     * These default-locale formats are captured once when the object initialises, so a later
     * locale change does not reach them.
     */
    private var defaultDateFormat: DateFormat = SimpleDateFormat.getDateInstance()
    private var defaultTimeFormat: DateFormat = SimpleDateFormat.getTimeInstance(DateFormat.SHORT)
    private val ABBR_WEEK = "w"
    private val ABBR_DAY = "d"
    private val ABBR_HOUR = "h"
    private val ABBR_MINUTE = "m"

    @JvmStatic
    fun getBookingDate(iso8601DateInput: String?): String {
        var dateFormat = ""
        var date: Date? = null

        if (iso8601DateInput != null)
            date = getDateFromISO8601(iso8601DateInput)

        if (date != null)
            dateFormat = " " + defaultTimeFormat.format(date) + " " + defaultDateFormat.format(date)
        return dateFormat
    }

    @JvmStatic
    fun calendarToISO8601String(dateTimeNow: Date?): String {
        if (dateTimeNow == null)
            return ""
        else
            return SimpleDateFormat(YYYY_MM_DD_T_HH_MM, Locale.getDefault()).format(dateTimeNow)
    }

    /**
     * Same parsing as getBookingDate, but puts the date first with no leading space.
     */
    fun getBookingDateReverse(iso8601DateInput: String?): String {
        var dateFormat = ""
        var date: Date? = null

        if (iso8601DateInput != null)
            date = getDateFromISO8601(iso8601DateInput)

        if (date != null)
            dateFormat = defaultDateFormat.format(date) + " " + defaultTimeFormat.format(date)
        return dateFormat
    }

    fun getHour(iso8601DateInput: String?): String {
        var hourFormat = ""
        var date: Date? = null

        if (iso8601DateInput != null)
            date = getDateFromISO8601(iso8601DateInput)

        if (date != null) {
            hourFormat = defaultTimeFormat.format(date) ?: ""
        }
        return hourFormat
    }

    /**
     * Parsing then re-formatting normalises the hour. Lenient parsing turns "9:5" into "09:05",
     * and text after the minutes is ignored, so "09:05:00" becomes "09:05". Null or unparseable
     * input gives null.
     */
    fun getHourFormatForWorkingHours(serverHourInput: String?): String? {
        val dateFormat = SimpleDateFormat(HH_MM, Locale.getDefault())
        var finalTime: String? = null

        if (serverHourInput != null) {
            try {
                val cal = Calendar.getInstance()
                cal.time = dateFormat.parse(serverHourInput)
                finalTime = dateFormat.format(cal.time)
            } catch (e: ParseException) {
                ExceptionHandler.Handle(e)
            }

        }
        return finalTime
    }

    fun getDateFromCalInIso8601(calendar: Calendar?): String? {
        val date = calendar?.time

        return if (date != null) SimpleDateFormat(YYYY_MM_DD, Locale.getDefault()).format(date) else null
    }


    fun getDateTimeFromCalInIso8601(dateTime: Calendar?): String? {
        val date = dateTime?.time

        return if (date != null) SimpleDateFormat(YYYY_MM_DD_T_HH_MM, Locale.getDefault()).format(date) else null
    }

    @Throws(ParseException::class)
    fun fromISO8601DateToCal(dateStr: String?): Calendar {
        val calendar = GregorianCalendar.getInstance()

        if (dateStr != null)
            calendar.time = SimpleDateFormat(YYYY_MM_DD, Locale.getDefault()).parse(dateStr)

        return calendar
    }

    @Throws(ParseException::class)
    fun fromISO8601DateTimeToCal(dateTimeStr: String?): Calendar? {

        // Null passes through as null, but malformed text throws to the caller.
        if (dateTimeStr != null) {
            val calendar = GregorianCalendar.getInstance()
            calendar.time = SimpleDateFormat(YYYY_MM_DD_T_HH_MM, Locale.getDefault()).parse(dateTimeStr)

            return calendar
        } else
            return null
    }

    @JvmStatic
    fun calendarToFormattedString(calendar: Calendar?): String {
        if (calendar == null)
            return ""
        else
            return defaultTimeFormat.format(calendar.time) + " " + defaultDateFormat.format(calendar.time)
    }

    @JvmStatic
    fun calendarToFormattedStringByOption(calendar: Calendar?, option: FilterOptions): String {
        if (calendar == null) {
            return ""
        } else {
            // This when is an expression over FilterOptions, so adding an enum constant stops
            // compilation until a branch is added here.
            return when (option) {
                FilterOptions.HOURLY_OPT -> {
                    defaultTimeFormat.format(calendar.time) + " " + defaultDateFormat.format(calendar.time)
                }
                FilterOptions.DAILY_OPT, FilterOptions.MONTHLY_OPT -> {
                    defaultDateFormat.format(calendar.time) ?: ""
                }
            }
        }
    }

    fun calendarToFormattedDateString(calendar: Calendar?): String {
        if (calendar == null)
            return ""
        else {
            val dateFormat = defaultDateFormat.format(calendar.time)
            return dateFormat ?: ""
        }
    }



    @JvmStatic
    fun getDurationFromMilliseconds(milliseconds: Long): String {
        // Zero is accepted, and only negative values throw.
        if (milliseconds < 0L) {
            throw IllegalArgumentException("Duration must be greater than zero!")
        }

        // Example: 90061000 ms is 1 day, remainder 3661000, which is 1 h, remainder 61000, which
        // is 1 min, giving "01:01:01h" with the leftover second dropped. 3661000 alone gives
        // "01:01h".
        val days = TimeUnit.MILLISECONDS.toDays(milliseconds)
        var remainder = milliseconds - TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(remainder)
        remainder = remainder - TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainder)
        remainder -= TimeUnit.MINUTES.toMillis(minutes)

        val duration: String =
                if (days == 0L) {
                    String.format("%02d:%02dh", hours, minutes)
                } else {
                    String.format("%02d:%02d:%02dh", days, hours, minutes)
                }
        return duration
    }

    /**
     * Expects the minute-precision date-time pattern. It returns null for null input, and for
     * unparseable input after reporting the error.
     */
    private fun getDateFromISO8601(iso8601DateInput: String?): Date? {
        var date: Date? = null
        try {
            if (iso8601DateInput != null) {
                val calendar = fromISO8601DateTimeToCal(iso8601DateInput)
                if (calendar != null) {
                    date = calendar.time
                }
            }

        } catch (e: ParseException) {
            ExceptionHandler.Handle(e)
        }

        return date
    }

    fun isSelectedDateValid(day: String, month: String, year: Int): Boolean {
        // invalid: the 31st of a 30-day month, or a day past the end of February
        return !((day.equals("31") && (month.equals("4") || month.equals("6") || month.equals("9") || month.equals("11") || month.equals("04") || month.equals("06") || month.equals("09"))
                || ((month.equals("2") || month.equals("02")) && (if (year % 4 == 0) (day.equals("30") || day.equals("31")) else (day.equals("29") || day.equals("30") || day.equals("31"))))))
    }

    fun getMonthsNames(shortName: Boolean): Array<String> {
        // Index 0 to 11 follows Calendar.MONTH numbering.
        return Array(12) { getMonthName(it, shortName) }
    }

    fun getMonthName(mtIdx: Int, shortName: Boolean): String {
        val pattern = if (shortName) "%tb" else "%tB"
        val locale: Locale = Locale.getDefault()
        val calendar = Calendar.getInstance(locale)
        calendar.set(Calendar.MONTH, mtIdx)
        // Setting day 1 stops a month shorter than today's day from rolling into the next month
        // when the fields are recomputed.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // %tb gives the abbreviated month name and %tB the full name, both in the default locale.
        return String.format(locale, pattern, calendar)
    }

    fun getDateFromCalendarFields(day: Int, month: Int, year: Int): String? {
        val calDate = Calendar.getInstance()
        // The month is 0-based as in Calendar, which is why month + 1 is passed to the 1-based
        // validity check. The lenient Calendar would otherwise roll April 31 forward, so invalid
        // picks return null instead.
        calDate.set(year, month, day)
        return if (isSelectedDateValid(day.toString(), (month + 1).toString(), year)) { DateUtil.getDateFromCalInIso8601(calDate) } else null
    }

    fun getTimespanBetween(startTimestamp: String?, endTimestamp: String?): String {
        var startDate: Long = 0
        var endDate: Long = 0

        try {
            // A null timestamp becomes 0, the epoch. If start fails to parse, end stays 0, the
            // span clamps to zero, and the result is "".
            startDate = fromISO8601DateTimeToCal(startTimestamp)?.timeInMillis ?: 0
            endDate = fromISO8601DateTimeToCal(endTimestamp)?.timeInMillis ?: 0

        } catch (e: ParseException) {
            ExceptionHandler.Handle(e)
        }

        return calculateTimespan(startDate, endDate)
    }

    fun getTimespanBetween(startTimestamp: Long?, endTimestamp: Long?): String {
        return if (startTimestamp != null && endTimestamp != null) {
            // the timestamps are in seconds, convert them to milliseconds
            calculateTimespan(startTimestamp * 1000, endTimestamp * 1000)
        }
        else {
            ""
        }
    }

    /**
     * Negative spans clamp to zero. Each unit is appended only when nonzero, with a trailing
     * space, and seconds are dropped. Example: 604860000 ms is 1 week with 60000 left, so days and
     * hours are skipped and the result is "1w 1m ". Anything under a minute gives "".
     */
    private fun calculateTimespan(startTimestamp: Long, endTimestamp: Long): String {
        val sb = StringBuilder()
        val duration = Math.max(endTimestamp - startTimestamp, 0)
        var remainingDuration = duration

        val week1Millis:Long = 604800000
        if (remainingDuration >= week1Millis) {
            val weeks = remainingDuration / week1Millis
            sb.append(weeks).append(ABBR_WEEK).append(" ")
            remainingDuration = remainingDuration - weeks * week1Millis
        }

        val day1Millis:Long = 86400000
        if (remainingDuration >= day1Millis) {
            val days = remainingDuration / day1Millis
            sb.append(days).append(ABBR_DAY).append(" ")
            remainingDuration = remainingDuration - days * day1Millis
        }
        val hour1Millis:Long = 3600000
        if (remainingDuration >= hour1Millis) {
            val hours = remainingDuration / hour1Millis
            sb.append(hours).append(ABBR_HOUR).append(" ")
            remainingDuration = remainingDuration - hours * hour1Millis
        }
        val min1Millis:Long = 60000
        if (remainingDuration >= min1Millis) {
            val minutes = remainingDuration / min1Millis
            sb.append(minutes).append(ABBR_MINUTE).append(" ")
        }

        return sb.toString()
    }


}

/*
 * Wraps the material DatePickerDialog for picking a single date. A Builder collects the start,
 * minimum and maximum dates and the listeners, and build() hands them to the private constructor,
 * which uses now when no start is given. show() opens a dialog at the start date's day, applying
 * the listeners and any bounds. This object is the dialog's date listener and forwards the chosen
 * day as a Calendar to OnDateTimeSetListener.
 */
package com.brasator.custom

import androidx.fragment.app.FragmentManager
import android.content.DialogInterface
import com.brasator.util.PTLogger
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

/**
 * Instances come only from Builder.build(), because the constructor is private.
 */
class DateTimePicker private constructor(builder: Builder) : DatePickerDialog.OnDateSetListener {

  interface OnDateTimeSetListener {
    fun onDateSet(date: Calendar)
  }

  private val mStartDateTime: Calendar?
  private val mMinDateTime: Calendar?
  private val mMaxDateTime: Calendar?

  private var mOnDateTimeSetListener: OnDateTimeSetListener? = null
  private var mOnCancelListener: DialogInterface.OnCancelListener? = null
  private var mOnDismissListener: DialogInterface.OnDismissListener? = null

  init {

    // A null start becomes the current date and time.
    mStartDateTime = if (builder.start == null) Calendar.getInstance() else builder.start
    mMinDateTime = builder.min
    mMaxDateTime = builder.max

    setOnDateTimeSetListener(builder.onDateTimeSetListener)
    setOnCancelListener(builder.onCancelListener)
    setOnDismissListener(builder.onDismissListener)
  }

  fun show(manager: FragmentManager, tag: String) {
    // Checking the val lets the compiler treat it as non-null for the indexed reads below.
    if (mStartDateTime == null) {
      return
    }

    // Calendar.MONTH is zero-based and is passed unchanged, so the dialog receives the same month
    // numbering the Calendar uses.
    val dpd = DatePickerDialog.newInstance(
      this,
      mStartDateTime[Calendar.YEAR],
      mStartDateTime[Calendar.MONTH],
      mStartDateTime[Calendar.DATE]
    )

    dpd.setOnCancelListener(mOnCancelListener)
    dpd.setOnDismissListener(mOnDismissListener)
    // The dialog closes itself when its host pauses.
    dpd.dismissOnPause(true)

    // Each bound is applied only when the builder set it, so a picker with none allows any date.
    if (mMinDateTime != null) {

      dpd.minDate = mMinDateTime
    }

    if (mMaxDateTime != null) {

      dpd.maxDate = mMaxDateTime
    }

    dpd.show(manager, tag)
  }

  private fun setOnDateTimeSetListener(listener: OnDateTimeSetListener?) {
    mOnDateTimeSetListener = listener
  }

  private fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
    mOnCancelListener = listener
  }

  private fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
    mOnDismissListener = listener
  }

  override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
    // The new Calendar starts at the current moment and only the date fields are overwritten. For
    // example, picking 5 March at 14:20 yields 5 March 14:20, not midnight.
    val calendar = Calendar.getInstance()
    calendar[Calendar.YEAR] = year
    calendar[Calendar.MONTH] = monthOfYear
    calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

    if (mOnDateTimeSetListener != null) {

      mOnDateTimeSetListener!!.onDateSet(calendar)
    }

    // Logs whether the hour field counts as set on the Calendar that was passed on.
    PTLogger.log("log987", "onDateSet -> isTimeSet " + calendar.isSet(Calendar.HOUR_OF_DAY))
  }

  /**
   * Builder class
   */

  class Builder(start: Calendar?) {

    /**
     * These fields are public vars, so they can also be set directly instead of through the
     * chained setters.
     */
    var start: Calendar? = null

    var min: Calendar? = null

    var max: Calendar? = null

    var onCancelListener: DialogInterface.OnCancelListener? = null

    var onDismissListener: DialogInterface.OnDismissListener? = null

    var onDateTimeSetListener: OnDateTimeSetListener? = null

    init {

      // The constructor argument may be null; start() can replace it later.
      this.start = start
    }

    fun start(start: Calendar): Builder {
      this.start = start
      return this
    }

    fun min(min: Calendar): Builder {
      this.min = min
      return this
    }

    fun max(max: Calendar): Builder {
      this.max = max
      return this
    }

    fun onSet(onDateTimeSetListener: OnDateTimeSetListener): Builder {
      this.onDateTimeSetListener = onDateTimeSetListener
      return this
    }

    fun onCancel(onCancelListener: DialogInterface.OnCancelListener): Builder {
      this.onCancelListener = onCancelListener
      return this
    }

    fun onDismiss(onDismissListener: DialogInterface.OnDismissListener): Builder {
      this.onDismissListener = onDismissListener
      return this
    }

    /**
     * Each call returns a new picker that holds references to this builder's Calendar and listener
     * objects.
     */
    fun build(): DateTimePicker {
      return DateTimePicker(this)
    }
  }

}

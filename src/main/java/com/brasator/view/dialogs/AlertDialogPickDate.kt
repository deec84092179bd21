/*
 * Shows a non-cancelable date picker with day, month and year wheels and returns the chosen date
 * through an OnDialogResult callback. onCreateView reads the format filter and year range from the
 * arguments bundle built by newInstance, then builds the layout. setInitialDate must be called
 * before the view is created for its date to be preselected. OK reports the date only when
 * DateUtil turns the fields into a non-null date; otherwise the dialog shows an error and stays
 * open.
 */
package com.brasator.view.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.brasator.R
import com.brasator.common.ExceptionHandler
import com.brasator.databinding.CustomDatePickerBinding
import com.brasator.util.DateUtil
import java.text.ParseException
import java.util.Calendar

class AlertDialogPickDate : PTBaseDialogFragment() {

    interface OnDialogResult {
        fun onNumberPickerDialogResult(day: Int, month: Int, year: Int)
    }

    private var callback: OnDialogResult? = null
    private var fieldsFilter = 0
    private var minYear = 0
    private var maxYear = 0
    private var selectedDay = 0
    private var selectedMonth = 0
    private var selectedYear = 0
    private var initialDate: String? = null
    private lateinit var binding: CustomDatePickerBinding

    override val mainView: View? get() {
        return requireActivity().currentFocus
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_date_picker, null, false)
        // When arguments are present they replace any values given through setFields or
        // setYearInterval, and a missing key reads as 0.
        arguments?.let {
            fieldsFilter = it.getInt(FIELDS_FILTER_KEY)
            minYear = it.getInt(MIN_YEAR_KEY)
            maxYear = it.getInt(MAX_YEAR_KEY)
        }
        // Defaults to 1 January of minYear; months use Calendar's zero-based values, so January is
        // 0.
        selectedDay = 1
        selectedMonth = Calendar.JANUARY
        selectedYear = minYear
        isCancelable = false
        initLayout()
        return binding.root
    }

    fun setFields(fieldsFilter: Int) {
        this.fieldsFilter = fieldsFilter
    }

    fun setYearInterval(minYear: Int, maxYear: Int) {
        this.minYear = minYear
        this.maxYear = maxYear
        selectedYear = minYear
    }

    fun setInitialDate(initialDate: String?) {
        // Null or empty input keeps the previously set date.
        if (initialDate != null && initialDate != "") this.initialDate = initialDate
    }

    private fun initLayout() {
        // Hidden pickers keep their defaults, so FORMAT_MONTH_YEAR reports day 1 and FORMAT_YEAR
        // reports 1 January unless an initial date sets them; any other filter value shows all
        // three pickers.
        when (fieldsFilter) {
            FORMAT_DAY_MONTH_YEAR -> {}
            FORMAT_MONTH_YEAR -> binding.dayPicker.visibility = View.GONE
            FORMAT_YEAR -> {
                binding.dayPicker.visibility = View.GONE
                binding.monthPicker.visibility = View.GONE
            }
        }

        // Each picker writes its value straight into the matching selected field, and the day
        // range is 1 to 31 for every month, so the combination is checked only when OK is pressed.
        binding.dayPicker.setPickerValues(1, 31, null) { selectedValue -> selectedDay = selectedValue }
        binding.monthPicker.setPickerValues(Calendar.JANUARY, Calendar.DECEMBER, DateUtil.getMonthsNames(true)) { selectedValue -> selectedMonth = selectedValue }
        binding.yearPicker.setPickerValues(minYear, maxYear, null) { selectedValue -> selectedYear = selectedValue }

        binding.buttonOk.setOnClickListener {
            // The callback receives the month zero-based, as Calendar numbers it.
            if (DateUtil.getDateFromCalendarFields(selectedDay, selectedMonth, selectedYear) != null) {
                callback?.onNumberPickerDialogResult(selectedDay, selectedMonth, selectedYear)
                dismiss()
            } else binding.errorMessage.visibility = View.VISIBLE
        }

        // Copied to a local so the non-null smart cast holds for the mutable property.
        val initialDate = this.initialDate
        if (initialDate != null && initialDate != "") {
            try {
                // Sets both the selected fields and the picker values so the shown wheels and the
                // reported date agree.
                val calendar: Calendar = DateUtil.fromISO8601DateToCal(initialDate)
                selectedDay = calendar[Calendar.DAY_OF_MONTH]
                selectedMonth = calendar[Calendar.MONTH]
                selectedYear = calendar[Calendar.YEAR]
                binding.dayPicker.value = selectedDay
                binding.monthPicker.value = selectedMonth
                binding.yearPicker.value = selectedYear
            } catch (e: ParseException) {
                ExceptionHandler.Handle(e)
            }
        }

        binding.buttonOk.text = getString("str_ok")
    }

    fun setOnDateResult(callback: OnDialogResult) {
        this.callback = callback
    }

    companion object {

        const val FORMAT_DAY_MONTH_YEAR = 0
        const val FORMAT_MONTH_YEAR = 1
        const val FORMAT_YEAR = 2
        private const val MIN_YEAR_KEY = "minYearKey"
        private const val MAX_YEAR_KEY = "maxYearKey"
        private const val FIELDS_FILTER_KEY = "fieldsFilterKey"

        /**
         * Stores the settings in the arguments bundle so onCreateView can read them after the
         * fragment is recreated; the callback and initial date are plain fields and are not kept
         * there.
         */
        fun newInstance(fieldsFilter: Int, minYear: Int, maxYear: Int): AlertDialogPickDate {
            val bundle = Bundle()
            bundle.putInt(FIELDS_FILTER_KEY, fieldsFilter)
            bundle.putInt(MIN_YEAR_KEY, minYear)
            bundle.putInt(MAX_YEAR_KEY, maxYear)
            val dialog = AlertDialogPickDate()
            dialog.arguments = bundle
            return dialog
        }

    }

}

/*
 * Builds a seven-page pager with one TimeSlotsView per weekday, each titled with the default
 * locale's short weekday name. Page position p reads DateFormatSymbols index p + 1, so position 0
 * is Sunday and 6 is Saturday. The full weekday name, uppercased, is the key into items, for
 * example MONDAY at position 1 in an English locale.
 */
package com.brasator.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.brasator.api.entity.OnStreetTimeSlotInfo
import com.brasator.view.fragment.TimeSlotsView

import java.text.DateFormatSymbols
import java.util.Locale

class WeekTimeSlotsPagerAdapter(fm: FragmentManager, private val items: Map<String,
        List<OnStreetTimeSlotInfo>>, private val currency: String) : FragmentStatePagerAdapter(fm) {

    // DateFormatSymbols weekday arrays are 1-based (index 0 is empty), hence position + 1
    override fun getItem(position: Int): Fragment {
        val view = TimeSlotsView()
        view.setCurrency(currency)

        if (items[weekdaysNames[position + 1].uppercase(Locale.getDefault())] != null) {
            // A day that is absent from items leaves the view with no model; a list that is
            // present must actually be an ArrayList, or the cast fails.
            view.setModel(items[weekdaysNames[position + 1].uppercase(Locale.getDefault())] as ArrayList<OnStreetTimeSlotInfo>)
        }
        return view
    }

    override fun getPageTitle(position: Int): CharSequence {
        return weekdaysShortNames[position + 1]
    }

    private val weekdaysNames: Array<String>
        get() = DateFormatSymbols.getInstance(Locale.getDefault()).weekdays

    private val weekdaysShortNames: Array<String>
        get() = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays

    override fun getCount(): Int = 7
}

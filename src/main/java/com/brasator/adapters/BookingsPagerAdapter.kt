package com.brasator.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brasator.util.I18
import com.brasator.util.Translator
import com.brasator.view.fragment.booking.CurrentBookingsView
import com.brasator.view.fragment.booking.PreviousBookingsView

/**
* This adapter is used in ViewPager and represents two kinds of parker bookings:
* Current bookings that are paid and not over yet.
* Previous bookings.
*
*/
class BookingsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    companion object {
        private const val ITEMS_COUNT = 2
        private const val POS_CURRENT_BOOKINGS_FRAGMENT = 0
        private const val POS_PREVIOUS_BOOKINGS_FRAGMENT = 1
    }

    private val registeredFragments = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        val fragment = when (position) {
            POS_PREVIOUS_BOOKINGS_FRAGMENT -> PreviousBookingsView()
            else -> CurrentBookingsView()
        }
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun getCount(): Int {
        return ITEMS_COUNT
    }

    /* Return the current displayed fragment's title. */
    override fun getPageTitle(position: Int): CharSequence {
        val translator = Translator.instance
        return when (position) {
            POS_PREVIOUS_BOOKINGS_FRAGMENT -> translator.getString(I18.STR_BOOKINGS_PREVIOUS)
            else -> translator.getString(I18.STR_BOOKINGS_CURRENT)
        }
    }

    /* Removing destroyed fragment from the registered fragments. */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }
}

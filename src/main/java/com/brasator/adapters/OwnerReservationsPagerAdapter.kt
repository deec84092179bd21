package com.brasator.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brasator.util.Translator
import com.brasator.view.fragment.booking.CurrentOwnerReservationsView
import com.brasator.view.fragment.booking.FutureOwnerReservationsView
import com.brasator.view.fragment.booking.PastOwnerReservationsView

/**
* This adapter is used in ViewPager and represents three kinds of reservations on the owner's
* parkings:
* Past reservations that have ended.
* Current reservations (parkings in progress).
* Future reservations that will start in future.
*
*/
class OwnerReservationsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    companion object {
        private const val ITEMS_COUNT = 3
        private const val POS_PAST_OWNER_RESERVATIONS_FRAGMENT = 0
        private const val POS_CURRENT_OWNER_RESERVATIONS_FRAGMENT = 1
        private const val POS_FUTURE_OWNER_RESERVATIONS_FRAGMENT = 2
    }

    private val registeredFragments = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        val fragment = when (position) {
            POS_PAST_OWNER_RESERVATIONS_FRAGMENT -> PastOwnerReservationsView()
            POS_FUTURE_OWNER_RESERVATIONS_FRAGMENT -> FutureOwnerReservationsView()
            else -> CurrentOwnerReservationsView()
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
            POS_PAST_OWNER_RESERVATIONS_FRAGMENT -> translator.getString("str_bookings_past")
            POS_FUTURE_OWNER_RESERVATIONS_FRAGMENT -> translator.getString("str_bookings_future")
            else -> translator.getString("str_bookings_in_progress")
        }
    }

    /* Removing destroyed fragment from the registered fragments. */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }
}

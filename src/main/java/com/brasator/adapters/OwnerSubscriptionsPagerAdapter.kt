/*
 * Provides the three pages of a fragment pager for owner subscriptions, ordered past, in progress
 * and future, each with a translated tab title. getItem builds a new fragment for the requested
 * position and records it in registeredFragments under that position. destroyItem drops that
 * record before letting the base class destroy the page. As a result, the array holds the
 * fragments this adapter has created that have not yet been destroyed. Page order, titles and
 * fragment types all hang on the three position constants, so a new page needs a matching change
 * in getItem, getPageTitle and ITEMS_COUNT.
 */
package com.brasator.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brasator.util.Translator
import com.brasator.view.fragment.booking.CurrentOwnerReservationsView
import com.brasator.view.fragment.booking.CurrentOwnerSubscriptionsView
import com.brasator.view.fragment.booking.FutureOwnerSubscriptionsView
import com.brasator.view.fragment.booking.PastOwnerSubscriptionsView

/**
* This adapter is used in ViewPager and represents three kinds of owner subscriptions:
* Past Owner Subscriptions that have ended.
* Current Owner Subscriptions that are in progress.
* Future Owner Subscriptions that will start in future.
*
*/
class OwnerSubscriptionsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    companion object {
        /**
         * The pager asks only for positions 0 to 2, which match the three position constants
         * below.
         */
        private const val ITEMS_COUNT = 3
        private const val POS_PAST_OWNER_SUBSCRIPTIONS_FRAGMENT = 0
        private const val POS_IN_PROGRESS_OWNER_SUBSCRIPTIONS_FRAGMENT = 1
        private const val POS_FUTURE_OWNER_SUBSCRIPTIONS_FRAGMENT = 2
    }

    private val registeredFragments = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        val fragment = when (position) {
            POS_PAST_OWNER_SUBSCRIPTIONS_FRAGMENT -> PastOwnerSubscriptionsView()
            POS_IN_PROGRESS_OWNER_SUBSCRIPTIONS_FRAGMENT -> CurrentOwnerSubscriptionsView()
            POS_FUTURE_OWNER_SUBSCRIPTIONS_FRAGMENT -> FutureOwnerSubscriptionsView()
            else -> CurrentOwnerReservationsView()
        }
        // Each call replaces any earlier fragment stored under the same position.
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun getCount(): Int {
        return ITEMS_COUNT
    }

    /* Return the current displayed fragment's title. */
    override fun getPageTitle(position: Int): CharSequence {
        val translator = Translator.getInstance()
        // Positions outside the three known pages fall back to the in-progress title.
        return when (position) {
            POS_PAST_OWNER_SUBSCRIPTIONS_FRAGMENT -> translator.getString("str_bookings_past")
            POS_IN_PROGRESS_OWNER_SUBSCRIPTIONS_FRAGMENT -> translator.getString("str_bookings_in_progress")
            POS_FUTURE_OWNER_SUBSCRIPTIONS_FRAGMENT -> translator.getString("str_bookings_future")
            else -> translator.getString("str_bookings_in_progress")
        }
    }

    /* Removing destroyed fragment from the registered fragments. */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The record is removed first, so the array never keeps a fragment that the base class is
        // about to tear down.
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }
}

/*
 * Provides the two pages of a fragment pager for parker subscriptions, past first and active
 * second, with translated tab titles. getItem creates a new fragment for each requested position
 * and stores it in registeredFragments. destroyItem removes that entry before the base class
 * destroys the page, so the array follows fragments created and not yet destroyed. Adding a page
 * means changing ITEMS_COUNT, getItem and getPageTitle together.
 */
package com.brasator.adapters

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brasator.util.Translator
import com.brasator.view.fragment.booking.CurrentParkerSubscriptionsView
import com.brasator.view.fragment.booking.PastParkerSubscriptionsView

/**
* This adapter is used in ViewPager and represents two kinds of parker subscriptions:
* Past Subscriptions that have ended.
* Active Subscriptions.
*
*/
class ParkerSubscriptionsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    companion object {
        /**
         * The pager only asks for positions 0 and 1.
         */
        private const val ITEMS_COUNT = 2
        private const val POS_PAST_PARKER_SUBSCRIPTIONS_FRAGMENT = 0
        private const val POS_ACTIVE_PARKER_SUBSCRIPTIONS_FRAGMENT = 1
    }

    private val registeredFragments = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        val fragment = when (position) {
            POS_PAST_PARKER_SUBSCRIPTIONS_FRAGMENT -> PastParkerSubscriptionsView()
            POS_ACTIVE_PARKER_SUBSCRIPTIONS_FRAGMENT -> CurrentParkerSubscriptionsView()
            else -> CurrentParkerSubscriptionsView()
        }
        // A later call for the same position overwrites the stored fragment.
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun getCount(): Int {
        return ITEMS_COUNT
    }

    /* Return the current displayed fragment's title. */
    override fun getPageTitle(position: Int): CharSequence {
        val translator = Translator.getInstance()
        // Unknown positions get the active title, matching the fragment that getItem returns for
        // them.
        return when (position) {
            POS_PAST_PARKER_SUBSCRIPTIONS_FRAGMENT -> translator.getString("str_bookings_past")
            POS_ACTIVE_PARKER_SUBSCRIPTIONS_FRAGMENT -> translator.getString("str_active")
            else -> translator.getString("str_active")
        }
    }

    /* Removing destroyed fragment from the registered fragments. */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The entry is dropped before super.destroyItem runs, so the array does not outlive the
        // destroyed page.
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }
}

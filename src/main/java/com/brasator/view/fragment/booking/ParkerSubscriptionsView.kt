/*
 * Supplies the parker subscriptions tab screen with a ParkerSubscriptionsPagerAdapter built on
 * childFragmentManager, so its pages are nested fragments, and a title from the
 * str_nav_subscriptions key.
 */
package com.brasator.view.fragment.booking

import androidx.fragment.app.FragmentStatePagerAdapter
import com.brasator.adapters.ParkerSubscriptionsPagerAdapter
import com.brasator.view.fragment.base.AbstractTabHolderView

class ParkerSubscriptionsView : AbstractTabHolderView() {

    override fun getTitle(): String {
        return getString("str_nav_subscriptions")
    }

    override fun getPagerAdapter(): FragmentStatePagerAdapter {
        return ParkerSubscriptionsPagerAdapter(childFragmentManager)
    }
}

/*
 * Supplies the owner subscriptions tab screen with an OwnerSubscriptionsPagerAdapter built on
 * childFragmentManager, so its pages are nested fragments, and a title from the
 * str_nav_subscriptions key.
 */
package com.brasator.view.fragment.booking

import androidx.fragment.app.FragmentStatePagerAdapter
import com.brasator.adapters.OwnerSubscriptionsPagerAdapter
import com.brasator.view.fragment.base.AbstractTabHolderView

class OwnerSubscriptionsView : AbstractTabHolderView() {

    override fun getTitle(): String {
        return getString("str_nav_subscriptions")
    }

    override fun getPagerAdapter(): FragmentStatePagerAdapter {
        return OwnerSubscriptionsPagerAdapter(childFragmentManager)
    }
}

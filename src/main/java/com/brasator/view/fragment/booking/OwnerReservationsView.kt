/*
 * Supplies the owner reservations tab screen with an OwnerReservationsPagerAdapter built on
 * childFragmentManager, so its pages are nested fragments, and a title from the
 * str_nav_reservations key.
 */
package com.brasator.view.fragment.booking

import androidx.fragment.app.FragmentStatePagerAdapter
import com.brasator.adapters.OwnerReservationsPagerAdapter
import com.brasator.view.fragment.base.AbstractTabHolderView

class OwnerReservationsView : AbstractTabHolderView() {

    override fun getPagerAdapter(): FragmentStatePagerAdapter {
        return OwnerReservationsPagerAdapter(childFragmentManager)
    }

    override fun getTitle(): String {
        return getString("str_nav_reservations")
    }
}

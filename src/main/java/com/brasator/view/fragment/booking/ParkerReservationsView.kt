/*
 * Supplies the parker reservations tab screen with a BookingsPagerAdapter built on
 * childFragmentManager, so its pages are nested fragments, and a title from the
 * str_nav_reservations key.
 */
package com.brasator.view.fragment.booking

import androidx.fragment.app.FragmentStatePagerAdapter
import com.brasator.adapters.BookingsPagerAdapter
import com.brasator.view.fragment.base.AbstractTabHolderView

class ParkerReservationsView : AbstractTabHolderView() {

    override fun getTitle(): String {
        return getString("str_nav_reservations")
    }

    override fun getPagerAdapter(): FragmentStatePagerAdapter {
        return BookingsPagerAdapter(childFragmentManager)
    }
}

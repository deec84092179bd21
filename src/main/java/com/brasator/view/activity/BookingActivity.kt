/*
 * Screen that gives HostActivity ParkerReservationsView as the view to attach, so it shows parker
 * reservations.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.booking.ParkerReservationsView
import java.io.Serializable

class BookingActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return ParkerReservationsView::class.java
    }
}

/*
 * Screen that gives HostActivity OwnerReservationsView as the view to attach, with no behaviour of
 * its own.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.booking.OwnerReservationsView
import java.io.Serializable

class OwnerReservationsActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return OwnerReservationsView::class.java
    }
}

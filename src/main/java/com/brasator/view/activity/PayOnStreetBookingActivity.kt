/*
 * Screen that gives HostActivity PayOnStreetBookingView as the view to attach, with no behaviour
 * of its own.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.payment.PayOnStreetBookingView
import java.io.Serializable

class PayOnStreetBookingActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return PayOnStreetBookingView::class.java
    }
}

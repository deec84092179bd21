/*
 * Screen that names PayBookingView as the view HostActivity attaches and adds nothing else.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.payment.PayBookingView
import java.io.Serializable

class PayBookingActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return PayBookingView::class.java
    }
}

/*
 * Screen that gives HostActivity ParkerSubscriptionsView as the view to attach, with no behaviour
 * of its own.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.booking.ParkerSubscriptionsView
import java.io.Serializable

class ParkerSubscriptionsActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return ParkerSubscriptionsView::class.java
    }
}

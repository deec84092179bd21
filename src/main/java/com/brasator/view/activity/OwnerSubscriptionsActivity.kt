/*
 * Screen that names OwnerSubscriptionsView as the view HostActivity attaches, with no behaviour of
 * its own.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.booking.OwnerSubscriptionsView
import java.io.Serializable

class OwnerSubscriptionsActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return OwnerSubscriptionsView::class.java
    }
}

/*
 * Screen that gives HostActivity OrdersHistoryView as the view to attach and adds nothing else.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.OrdersHistoryView
import java.io.Serializable

class HistoryActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return OrdersHistoryView::class.java
    }
}

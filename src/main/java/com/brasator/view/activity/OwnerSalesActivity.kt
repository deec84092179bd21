/*
 * Screen that names OwnerSalesView as the view HostActivity attaches and adds nothing else.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.owner.OwnerSalesView
import java.io.Serializable

class OwnerSalesActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return OwnerSalesView::class.java
    }
}

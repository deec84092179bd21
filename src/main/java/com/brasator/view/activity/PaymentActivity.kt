/*
 * Screen that names ChooseParkingTypeView as the view HostActivity attaches and adds nothing else.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.ChooseParkingTypeView
import java.io.Serializable

class PaymentActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return ChooseParkingTypeView::class.java
    }
}

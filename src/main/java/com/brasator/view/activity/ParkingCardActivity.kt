/*
 * Screen that names ParkingCardView as the view HostActivity attaches and adds nothing else.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.ParkingCardView
import java.io.Serializable

class ParkingCardActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return ParkingCardView::class.java
    }
}

/*
 * Screen that names FullOnStreetParkingDescriptionView as the view for HostActivity to attach,
 * with no added behaviour.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.FullOnStreetParkingDescriptionView
import java.io.Serializable

class FullOnStreetParkingDescriptionActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return FullOnStreetParkingDescriptionView::class.java
    }
}

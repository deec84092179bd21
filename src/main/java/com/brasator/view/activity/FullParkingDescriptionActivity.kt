/*
 * Screen that gives HostActivity FullParkingDescriptionView as the view to attach and adds nothing
 * else.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.FullParkingDescriptionView
import java.io.Serializable

class FullParkingDescriptionActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return FullParkingDescriptionView::class.java
    }
}

/*
 * Screen that gives HostActivity ParkingsInProgressView as the view to attach, with no other
 * behaviour.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.ParkingsInProgressView
import java.io.Serializable

class ParkingsInProgressActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return ParkingsInProgressView::class.java
    }
}

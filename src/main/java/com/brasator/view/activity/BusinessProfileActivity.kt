/*
 * Screen that names BusinessProfileView as the view HostActivity attaches, with no other behaviour
 * of its own.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.profile.BusinessProfileView
import java.io.Serializable

class BusinessProfileActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return BusinessProfileView::class.java
    }
}

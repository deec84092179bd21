/*
 * Screen that names ProfileTabView as the view HostActivity attaches and adds nothing else.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.profile.ProfileTabView
import java.io.Serializable

class ProfileTabActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return ProfileTabView::class.java
    }
}

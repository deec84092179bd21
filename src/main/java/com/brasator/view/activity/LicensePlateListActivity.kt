/*
 * Screen that names LicenseListView as the view HostActivity attaches, with no other behaviour.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.profile.LicenseListView
import java.io.Serializable

class LicensePlateListActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return LicenseListView::class.java
    }
}

/*
 * Screen whose only job is to name AboutView as the view HostActivity should attach.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.AboutView
import java.io.Serializable

class AboutActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return AboutView::class.java
    }
}

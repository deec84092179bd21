/*
 * Screen that names HelpView as the view HostActivity attaches, with no other behaviour.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.HelpView
import java.io.Serializable

class HelpActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return HelpView::class.java
    }

}

/*
 * Screen that gives HostActivity OwnerSpacesView as the view to attach, with no other behaviour.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.owner.OwnerSpacesView
import java.io.Serializable

class OwnerSpacesActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return OwnerSpacesView::class.java
    }
}

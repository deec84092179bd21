/*
 * Screen that gives HostActivity PersonalProfileView as the view to attach, with no other
 * behaviour.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.profile.PersonalProfileView
import java.io.Serializable

class PersonalProfileActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return PersonalProfileView::class.java
    }
}

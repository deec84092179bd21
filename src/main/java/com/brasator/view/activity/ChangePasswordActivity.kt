/*
 * Screen that attaches ChangePasswordView through HostActivity and also reports itself as an entry
 * point to the app.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.ChangePasswordView
import java.io.Serializable

class ChangePasswordActivity : HostActivity() {

    override val isEntryPointToApp: Boolean
        get() = true

    override fun getAttachedView(): Class<out PTView<out Serializable>>? {
        return ChangePasswordView::class.java
    }
}

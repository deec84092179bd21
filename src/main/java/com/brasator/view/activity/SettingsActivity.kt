/*
 * Shows the settings screen by returning SettingsView's class from getAttachedView for
 * HostActivity to attach.
 */
package com.brasator.view.activity

import com.brasator.view.PTView
import com.brasator.view.fragment.SettingsView

class SettingsActivity : HostActivity() {

    override fun getAttachedView(): Class<out PTView<*>> {
        return SettingsView::class.java
    }
}

/*
 * Contract for a screen driven by a Serializable model. It adds lifecycle-like hooks for menu,
 * title, back handling, arguments and refresh. It also receives network callbacks and toolbar menu
 * clicks.
 */
package com.brasator.view

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import com.brasator.custom.network.NetworkListener
import java.io.Serializable

interface PTView<M : Serializable> : NetworkListener, Toolbar.OnMenuItemClickListener {

    fun update(model: M)

    fun getModel(): M?

    fun setModel(model: M)

    fun getMenuId(): Int

    fun initMenu(menu: Menu)

    fun getTitle(): String?

    fun onBackPressed(): Boolean

    fun getArguments(): Bundle?

    fun setArguments(args: Bundle?)

    fun refresh(args: Bundle?)

}

/*
 * Hosts the profile tabs in a pager built on the child fragment manager. It also turns the
 * toolbar's right text button into a sign-out action, styled as an action-bar title, before the
 * base class sets up its UI.
 */
package com.brasator.view.fragment.profile

import android.os.Build
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brasator.R
import com.brasator.adapters.ProfilePagerAdapter
import com.brasator.extensions.setButtonsVisibility
import com.brasator.extensions.signOut
import com.brasator.view.activity.HostActivity
import com.brasator.view.fragment.base.AbstractTabHolderView

class ProfileTabView : AbstractTabHolderView() {

    override fun getTitle(): String = getString("str_nav_profile")

    override fun initUI() {
        // getToolbar()!! throws if there is no toolbar. The view returned by setButtonsVisibility
        // is searched for the right text button.
        val text: TextView = setButtonsVisibility(getToolbar()!!, true).findViewById(R.id.toolbar_right_text_button)

        // Below API 23, only the setTextAppearance overload that takes a context exists; from M
        // on, the single-argument form is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            text.setTextAppearance(context, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
        } else {
            text.setTextAppearance(R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
        }
        text.text = getString("str_nav_sign_out")
        text.setOnClickListener({ signOut(mActivity as HostActivity) })

        super.initUI()
    }

    /**
     * A new adapter is built on each call, backed by childFragmentManager.
     */
    override fun getPagerAdapter(): FragmentStatePagerAdapter = ProfilePagerAdapter(childFragmentManager)


}

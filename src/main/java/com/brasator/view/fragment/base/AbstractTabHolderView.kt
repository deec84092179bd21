/*
 * Hosts a tab strip above a view pager. isBound inflates the binding, and initUI then asks the
 * subclass for a FragmentStatePagerAdapter, sets it on the pager and links the tabs to it.
 */
package com.brasator.view.fragment.base

import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brasator.R
import com.brasator.databinding.FragmentTabPagerBinding
import com.brasator.model.EmptyModel
import com.brasator.view.fragment.AbstractView

abstract class AbstractTabHolderView : AbstractView<EmptyModel>() {

    private lateinit var binding : FragmentTabPagerBinding

    override fun getTitle() = ""

    override fun getLayoutId() = R.layout.fragment_tab_pager

    @CallSuper
    override fun isBound(): Boolean {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true)
        return true
    }

    @CallSuper
    override fun initUI() {
        val pagerAdapter = getPagerAdapter()
        binding.viewPager.adapter = pagerAdapter
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // before this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    abstract fun getPagerAdapter() : FragmentStatePagerAdapter

    override fun updateUI() {  }
}

/*
 * Holds typed references to a tab strip and a view pager from the fragment_tab_pager layout, and
 * offers static factories that inflate or bind that layout. Each overload without a component
 * argument gets one from DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin. That twin hands the layout id to inflateInternal or bind, while a subclass supplies the
 * constructor arguments.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public abstract class FragmentTabPagerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Both views are assigned once here and stay final, and _localFieldCount goes to the
     * superclass unchanged.
     */
    protected FragmentTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
    }


    @NonNull
    public static FragmentTabPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTabPagerBinding>inflateInternal(inflater, R.layout.fragment_tab_pager, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTabPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTabPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root is not added to any
        // view group and the caller must attach it.
        return ViewDataBinding.<FragmentTabPagerBinding>inflateInternal(inflater, R.layout.fragment_tab_pager, null, false, component);
    }
    public static FragmentTabPagerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabPagerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Hands the view and layout id to the superclass's bind and casts the result to this type.
        return (FragmentTabPagerBinding)bind(component, view, R.layout.fragment_tab_pager);
    }
}

/*
 * Declares typed fields for the views of the activity_map layout, plus the binding of its included
 * coordinator layout. The static inflate and bind methods pass R.layout.activity_map to
 * ViewDataBinding and get back a concrete subclass. That subclass fills these final fields once,
 * through the protected constructor.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brasator.R;
import com.brasator.custom.CustomSlidingUpPanel;
import com.brasator.custom.PTNavigationView;

public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PTNavigationView drawerNavigationView;

  /**
   * Typed as a binding, not a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final MapCoordinatorLayoutBinding mapCoordinatorLayoutInclude;

  @NonNull
  public final ViewSwitcher mapSlidingLayoutPanelSwitcher;

  @NonNull
  public final CustomSlidingUpPanel mapSlidingPanel;

  @NonNull
  public final LinearLayout markerInfoPanelHolder;

  /**
   * _localFieldCount tells the parent how many observed objects the subclass tracks;
   * ActivityMapBindingImpl passes 1, for this include.
   */
  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, PTNavigationView drawerNavigationView,
      MapCoordinatorLayoutBinding mapCoordinatorLayoutInclude,
      ViewSwitcher mapSlidingLayoutPanelSwitcher, CustomSlidingUpPanel mapSlidingPanel,
      LinearLayout markerInfoPanelHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.drawerNavigationView = drawerNavigationView;
    this.mapCoordinatorLayoutInclude = mapCoordinatorLayoutInclude;
    this.mapSlidingLayoutPanelSwitcher = mapSlidingLayoutPanelSwitcher;
    this.mapSlidingPanel = mapSlidingPanel;
    this.markerInfoPanelHolder = markerInfoPanelHolder;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true, the new view is added to it.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_map layout for the cast to hold.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}

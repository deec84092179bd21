/*
 * Gives typed access to the views of map_content_layout: a search text field with its progress
 * bar, progress container and clear icon, a profile panel switcher and a floating location button.
 * It holds no bindable variables, and its final view fields are set once by a subclass through the
 * protected constructor. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.map_content_layout. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasator.R;
import com.brasator.custom.CustomProfilePanelSwitcher;
import com.brasator.custom.text.DelayAutoCompleteTextView;

public abstract class MapContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton mapContentLayoutFabMyLoc;

  @NonNull
  public final ImageView mapContentLayoutIvClearSearch;

  @NonNull
  public final ProgressBar mapContentLayoutPbSearch;

  @NonNull
  public final FrameLayout mapContentLayoutSearchProgressContainer;

  @NonNull
  public final DelayAutoCompleteTextView mapEditText;

  @NonNull
  public final CustomProfilePanelSwitcher profileSwitcher;

  /**
   * Stores the six views in parameter order without checks, so the subclass must put each view at
   * its matching position.
   */
  protected MapContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton mapContentLayoutFabMyLoc, ImageView mapContentLayoutIvClearSearch,
      ProgressBar mapContentLayoutPbSearch, FrameLayout mapContentLayoutSearchProgressContainer,
      DelayAutoCompleteTextView mapEditText, CustomProfilePanelSwitcher profileSwitcher) {
    // Performs the base setup with the component, the root and the number of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContentLayoutFabMyLoc = mapContentLayoutFabMyLoc;
    this.mapContentLayoutIvClearSearch = mapContentLayoutIvClearSearch;
    this.mapContentLayoutPbSearch = mapContentLayoutPbSearch;
    this.mapContentLayoutSearchProgressContainer = mapContentLayoutSearchProgressContainer;
    this.mapEditText = mapEditText;
    this.profileSwitcher = profileSwitcher;
  }

  /**
   * When root is not null it supplies layout params, and it receives the views only if
   * attachToRoot is true.
   */
  @NonNull
  public static MapContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MapContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.map_content_layout through DataBindingUtil and returns the
    // binding created for it.
    return ViewDataBinding.<MapContentLayoutBinding>inflateInternal(inflater, R.layout.map_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MapContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MapContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapContentLayoutBinding>inflateInternal(inflater, R.layout.map_content_layout, null, false, component);
  }

  /**
   * Wraps an existing view tree from map_content_layout instead of inflating one.
   */
  public static MapContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MapContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (MapContentLayoutBinding)bind(component, view, R.layout.map_content_layout);
  }
}

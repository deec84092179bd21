package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.R;

/**
 * Binding for R.layout.view_time_slots: the two column labels above the list of time slots.
 */
public abstract class ViewTimeSlotsBinding extends ViewDataBinding {
  @NonNull
  public final TextView packagesLabel;

  @NonNull
  public final TextView timeSlotsLabel;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * The views come in alphabetical order of their field names.
   */
  protected ViewTimeSlotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView packagesLabel, TextView timeSlotsLabel, RecyclerView viewRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packagesLabel = packagesLabel;
    this.timeSlotsLabel = timeSlotsLabel;
    this.viewRecycler = viewRecycler;
  }

  @NonNull
  public static ViewTimeSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimeSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to root.
    return ViewDataBinding.<ViewTimeSlotsBinding>inflateInternal(inflater, R.layout.view_time_slots, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTimeSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimeSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller adds the returned root itself.
    return ViewDataBinding.<ViewTimeSlotsBinding>inflateInternal(inflater, R.layout.view_time_slots, null, false, component);
  }

  public static ViewTimeSlotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTimeSlotsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_time_slots layout.
    return (ViewTimeSlotsBinding)bind(component, view, R.layout.view_time_slots);
  }
}

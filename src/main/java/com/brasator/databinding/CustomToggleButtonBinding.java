package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

/**
 * Binding for R.layout.custom_toggle_button: the hourly, daily and monthly toggles in one row.
 */
public abstract class CustomToggleButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView dailyToggle;

  @NonNull
  public final AppCompatCheckedTextView hourlyToggle;

  @NonNull
  public final AppCompatCheckedTextView monthlyToggle;

  /**
   * The views come in alphabetical order of their field names.
   */
  protected CustomToggleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckedTextView dailyToggle, AppCompatCheckedTextView hourlyToggle,
      AppCompatCheckedTextView monthlyToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyToggle = dailyToggle;
    this.hourlyToggle = hourlyToggle;
    this.monthlyToggle = monthlyToggle;
  }

  @NonNull
  public static CustomToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to root.
    return ViewDataBinding.<CustomToggleButtonBinding>inflateInternal(inflater, R.layout.custom_toggle_button, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller adds the returned root itself.
    return ViewDataBinding.<CustomToggleButtonBinding>inflateInternal(inflater, R.layout.custom_toggle_button, null, false, component);
  }

  public static CustomToggleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToggleButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_toggle_button layout.
    return (CustomToggleButtonBinding)bind(component, view, R.layout.custom_toggle_button);
  }
}

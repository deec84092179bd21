/*
 * Holds the views of the custom date picker layout: three CustomNumberPicker fields for day, month
 * and year, an error label and an OK button. Static factories inflate R.layout.custom_date_picker
 * or bind an existing view from it. Overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones, which call inflateInternal or the inherited bind.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.CustomNumberPicker;

/**
 * Fields are public and final, so callers read the pickers and button directly after construction.
 */
public abstract class CustomDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOk;

  @NonNull
  public final CustomNumberPicker dayPicker;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final CustomNumberPicker monthPicker;

  @NonNull
  public final CustomNumberPicker yearPicker;

  /**
   * Parameters are ordered buttonOk, dayPicker, errorMessage, monthPicker, yearPicker, and the
   * subclass must supply each view in that position; the three pickers share one type, so a swap
   * would not be caught.
   */
  protected CustomDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOk, CustomNumberPicker dayPicker, TextView errorMessage,
      CustomNumberPicker monthPicker, CustomNumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.dayPicker = dayPicker;
    this.errorMessage = errorMessage;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated views
    // are also added to it.
    return ViewDataBinding.<CustomDatePickerBinding>inflateInternal(inflater, R.layout.custom_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is a detached inflate, so the caller attaches the returned root view.
    return ViewDataBinding.<CustomDatePickerBinding>inflateInternal(inflater, R.layout.custom_date_picker, null, false, component);
  }

  public static CustomDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by the inherited bind to this type.
    return (CustomDatePickerBinding)bind(component, view, R.layout.custom_date_picker);
  }
}

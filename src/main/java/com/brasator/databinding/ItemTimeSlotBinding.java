/*
 * Gives typed access to the two text views of the item_time_slot layout and holds the
 * OnStreetTimeSlotInfo shown with them. Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.item_time_slot. A concrete subclass supplies both views once, through the
 * protected constructor. The slot info is set only through the subclass's setter and read back
 * with getTimeSlotInfo.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.api.entity.OnStreetTimeSlotInfo;

public abstract class ItemTimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView packageValue;

  @NonNull
  public final AppCompatTextView timeSlotValue;

  /**
   * Null until setTimeSlotInfo runs; getTimeSlotInfo hands it back unchanged.
   */
  @Bindable
  protected OnStreetTimeSlotInfo mTimeSlotInfo;

  /**
   * The views come in the order packageValue, then timeSlotValue. Both are AppCompatTextView, so
   * swapping them would still compile but put each field on the other's view.
   */
  protected ItemTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView packageValue, AppCompatTextView timeSlotValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageValue = packageValue;
    this.timeSlotValue = timeSlotValue;
  }

  public abstract void setTimeSlotInfo(@Nullable OnStreetTimeSlotInfo timeSlotInfo);

  @Nullable
  public OnStreetTimeSlotInfo getTimeSlotInfo() {
    return mTimeSlotInfo;
  }

  /**
   * Uses DataBindingUtil's default component. When root is given it supplies layout params, and it
   * receives the views only if attachToRoot is true.
   */
  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeSlotBinding>inflateInternal(inflater, R.layout.item_time_slot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimeSlotBinding>inflateInternal(inflater, R.layout.item_time_slot, null, false, component);
  }

  /**
   * Binds an already inflated item_time_slot view tree rather than creating one.
   */
  public static ItemTimeSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemTimeSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is typed as ViewDataBinding.
    return (ItemTimeSlotBinding)bind(component, view, R.layout.item_time_slot);
  }
}

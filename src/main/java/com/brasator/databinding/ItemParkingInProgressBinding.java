/*
 * Holds references to the four views of item_parking_in_progress, together with a
 * ParkingInProgress variable. The views are a type label, a ParkingCommonInfoSection and two time
 * text views. Each static inflate and bind method ends in inflateInternal or the base bind with
 * that layout id, and the resulting instance receives the views through the constructor. How the
 * variable is stored is left to a subclass.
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
import com.brasator.api.response.ParkingInProgress;
import com.brasator.custom.ParkingCommonInfoSection;

public abstract class ItemParkingInProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemParkingProgressTypeLabel;

  @NonNull
  public final ParkingCommonInfoSection parkingCommonInfoSection;

  @NonNull
  public final AppCompatTextView parkingProgressTimeDescription;

  @NonNull
  public final AppCompatTextView parkingProgressTimeSpan;

  /**
   * The last value given to setParkingInProgressData, or null before any call.
   */
  @Bindable
  protected ParkingInProgress mParkingInProgressData;

  /**
   * The views must arrive in this order, matching the casts in the subclass constructor.
   */
  protected ItemParkingInProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemParkingProgressTypeLabel, ParkingCommonInfoSection parkingCommonInfoSection,
      AppCompatTextView parkingProgressTimeDescription, AppCompatTextView parkingProgressTimeSpan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParkingProgressTypeLabel = itemParkingProgressTypeLabel;
    this.parkingCommonInfoSection = parkingCommonInfoSection;
    this.parkingProgressTimeDescription = parkingProgressTimeDescription;
    this.parkingProgressTimeSpan = parkingProgressTimeSpan;
  }

  /**
   * Abstract so that the subclass decides what a new value triggers.
   */
  public abstract void setParkingInProgressData(@Nullable ParkingInProgress parkingInProgressData);

  @Nullable
  public ParkingInProgress getParkingInProgressData() {
    // Returns the field directly, so the result is null if the setter was never called.
    return mParkingInProgressData;
  }

  @NonNull
  public static ItemParkingInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. With attachToRoot false, the view takes root's layout params
    // but stays detached.
    return ViewDataBinding.<ItemParkingInProgressBinding>inflateInternal(inflater, R.layout.item_parking_in_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the result is detached and carries no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false make the inflation standalone, and the caller attaches the returned root.
    return ViewDataBinding.<ItemParkingInProgressBinding>inflateInternal(inflater, R.layout.item_parking_in_progress, null, false, component);
  }

  public static ItemParkingInProgressBinding bind(@NonNull View view) {
    // Binds a view that already came from item_parking_in_progress.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingInProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being item_parking_in_progress.
    return (ItemParkingInProgressBinding)bind(component, view, R.layout.item_parking_in_progress);
  }
}

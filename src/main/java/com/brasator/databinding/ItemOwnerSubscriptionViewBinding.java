/*
 * Exposes the nine views of the item_owner_subscription_view layout as final fields, plus one
 * SubscriptionResponse variable. The views are four no-line edit texts, their four input layouts
 * and a status label. Callers get an instance only through the static inflate or bind methods,
 * which inflate or attach to that layout and pass the view references to the protected
 * constructor. A subclass supplies the setter for the variable.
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
import com.brasator.api.response.booking.SubscriptionResponse;
import com.brasator.custom.text.CustomEditTextNoLine;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ItemOwnerSubscriptionViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditTextNoLine itemSubscriptionEtDurationFrom;

  @NonNull
  public final CustomEditTextNoLine itemSubscriptionEtDurationUntil;

  @NonNull
  public final CustomEditTextNoLine itemSubscriptionEtPlate;

  @NonNull
  public final CustomEditTextNoLine itemSubscriptionEtSpace;

  @NonNull
  public final AppCompatTextView itemSubscriptionStatusLabel;

  @NonNull
  public final CustomTextInputLayout itemSubscriptionTilDurationFrom;

  @NonNull
  public final CustomTextInputLayout itemSubscriptionTilDurationUntil;

  @NonNull
  public final CustomTextInputLayout itemSubscriptionTilPlate;

  @NonNull
  public final CustomTextInputLayout itemSubscriptionTilSpace;

  /**
   * Holds the last value passed to setSubscriptionData, and is null until a caller supplies one.
   */
  @Bindable
  protected SubscriptionResponse mSubscriptionData;

  /**
   * The nine views must arrive in exactly this parameter order, because the subclass constructor
   * casts its mapped slots in the same order. _localFieldCount is the number of observable fields
   * the base binding watches.
   */
  protected ItemOwnerSubscriptionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditTextNoLine itemSubscriptionEtDurationFrom,
      CustomEditTextNoLine itemSubscriptionEtDurationUntil, CustomEditTextNoLine itemSubscriptionEtPlate,
      CustomEditTextNoLine itemSubscriptionEtSpace, AppCompatTextView itemSubscriptionStatusLabel,
      CustomTextInputLayout itemSubscriptionTilDurationFrom,
      CustomTextInputLayout itemSubscriptionTilDurationUntil, CustomTextInputLayout itemSubscriptionTilPlate,
      CustomTextInputLayout itemSubscriptionTilSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubscriptionEtDurationFrom = itemSubscriptionEtDurationFrom;
    this.itemSubscriptionEtDurationUntil = itemSubscriptionEtDurationUntil;
    this.itemSubscriptionEtPlate = itemSubscriptionEtPlate;
    this.itemSubscriptionEtSpace = itemSubscriptionEtSpace;
    this.itemSubscriptionStatusLabel = itemSubscriptionStatusLabel;
    this.itemSubscriptionTilDurationFrom = itemSubscriptionTilDurationFrom;
    this.itemSubscriptionTilDurationUntil = itemSubscriptionTilDurationUntil;
    this.itemSubscriptionTilPlate = itemSubscriptionTilPlate;
    this.itemSubscriptionTilSpace = itemSubscriptionTilSpace;
  }

  /**
   * Implemented by the subclass, which decides whether storing a new value also schedules a view
   * update.
   */
  public abstract void setSubscriptionData(@Nullable SubscriptionResponse subscriptionData);

  @Nullable
  public SubscriptionResponse getSubscriptionData() {
    return mSubscriptionData;
  }

  @NonNull
  public static ItemOwnerSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with whatever default component DataBindingUtil currently holds, so this overload
    // and the deprecated one give the same result for that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. When attachToRoot
    // is false, root only supplies layout params and the caller must add the view itself.
    return ViewDataBinding.<ItemOwnerSubscriptionViewBinding>inflateInternal(inflater, R.layout.item_owner_subscription_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOwnerSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root view has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout standalone, and the caller owns the detached root
    // view.
    return ViewDataBinding.<ItemOwnerSubscriptionViewBinding>inflateInternal(inflater, R.layout.item_owner_subscription_view, null, false, component);
  }

  public static ItemOwnerSubscriptionViewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOwnerSubscriptionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_owner_subscription_view.
    return (ItemOwnerSubscriptionViewBinding)bind(component, view, R.layout.item_owner_subscription_view);
  }
}

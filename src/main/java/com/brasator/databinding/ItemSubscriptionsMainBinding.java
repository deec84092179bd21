/*
 * Gives typed access to the views of the item_subscriptions_main layout and holds the
 * SubscriptionResponse shown in it. Callers get an instance through inflate or bind, and every
 * overload ends in ViewDataBinding with R.layout.item_subscriptions_main. A concrete subclass
 * fills the final view fields once, through the protected constructor, and they never change
 * afterward. The subscription data is written only by the subclass's setter and read back with
 * getSubscriptionData. The overloads without a component argument pass DataBindingUtil's default
 * component, which may be null.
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
import com.brasator.custom.ParkingCommonInfoSection;
import com.brasator.custom.text.CustomEditTextNoLine;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ItemSubscriptionsMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemSubscriptionStatusLabel;

  @NonNull
  public final CustomEditTextNoLine itemSubscriptionsEtDurationFrom;

  @NonNull
  public final CustomEditTextNoLine itemSubscriptionsEtDurationUntil;

  @NonNull
  public final CustomEditTextNoLine itemSubscriptionsEtPlate;

  @NonNull
  public final CustomTextInputLayout itemSubscriptionsTilDurationFrom;

  @NonNull
  public final CustomTextInputLayout itemSubscriptionsTilDurationUntil;

  @NonNull
  public final CustomTextInputLayout itemSubscriptionsTilPlate;

  @NonNull
  public final ParkingCommonInfoSection parkingCommonInfoSection;

  /**
   * Starts null and stays null until the subclass setter runs; getSubscriptionData returns it as
   * is.
   */
  @Bindable
  protected SubscriptionResponse mSubscriptionData;

  /**
   * _localFieldCount is the number of observable objects the subclass watches, and the subclass
   * shown passes 0. Each view is stored without checks, so a subclass must supply the views in
   * exactly this parameter order.
   */
  protected ItemSubscriptionsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemSubscriptionStatusLabel,
      CustomEditTextNoLine itemSubscriptionsEtDurationFrom,
      CustomEditTextNoLine itemSubscriptionsEtDurationUntil,
      CustomEditTextNoLine itemSubscriptionsEtPlate,
      CustomTextInputLayout itemSubscriptionsTilDurationFrom,
      CustomTextInputLayout itemSubscriptionsTilDurationUntil,
      CustomTextInputLayout itemSubscriptionsTilPlate,
      ParkingCommonInfoSection parkingCommonInfoSection) {
    // The base constructor must run first; it keeps the component and root and sets up its
    // listener storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubscriptionStatusLabel = itemSubscriptionStatusLabel;
    this.itemSubscriptionsEtDurationFrom = itemSubscriptionsEtDurationFrom;
    this.itemSubscriptionsEtDurationUntil = itemSubscriptionsEtDurationUntil;
    this.itemSubscriptionsEtPlate = itemSubscriptionsEtPlate;
    this.itemSubscriptionsTilDurationFrom = itemSubscriptionsTilDurationFrom;
    this.itemSubscriptionsTilDurationUntil = itemSubscriptionsTilDurationUntil;
    this.itemSubscriptionsTilPlate = itemSubscriptionsTilPlate;
    this.parkingCommonInfoSection = parkingCommonInfoSection;
  }

  /**
   * The subclass implements this; null is accepted.
   */
  public abstract void setSubscriptionData(@Nullable SubscriptionResponse subscriptionData);

  @Nullable
  public SubscriptionResponse getSubscriptionData() {
    return mSubscriptionData;
  }

  /**
   * Uses DataBindingUtil's default component. When root is not null it supplies layout params, and
   * the views are added to it only if attachToRoot is true.
   */
  @NonNull
  public static ItemSubscriptionsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSubscriptionsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionsMainBinding>inflateInternal(inflater, R.layout.item_subscriptions_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the result comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSubscriptionsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionsMainBinding>inflateInternal(inflater, R.layout.item_subscriptions_main, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ItemSubscriptionsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSubscriptionsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the result is cast back to this type.
    return (ItemSubscriptionsMainBinding)bind(component, view, R.layout.item_subscriptions_main);
  }
}

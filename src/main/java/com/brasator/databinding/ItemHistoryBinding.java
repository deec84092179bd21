/*
 * Exposes the views of the item_history layout as five pairs of CustomTextInputLayout and
 * CustomEditText fields, together with one nullable HistoryResponse variable. Callers get an
 * instance in one of two ways: the inflate overloads create the layout R.layout.item_history, and
 * bind wraps a view that has already been inflated. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with a binding component. A subclass
 * passes the resolved views to the constructor and implements setHistoryResponse.
 * getHistoryResponse reads the protected field that the subclass writes.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.api.response.HistoryResponse;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText itemHistoryBillingEt;

  @NonNull
  public final CustomTextInputLayout itemHistoryBillingTil;

  @NonNull
  public final CustomEditText itemHistoryCardEt;

  @NonNull
  public final CustomTextInputLayout itemHistoryCardTil;

  @NonNull
  public final CustomEditText itemHistoryOrderEt;

  @NonNull
  public final CustomTextInputLayout itemHistoryOrderTil;

  @NonNull
  public final CustomEditText itemHistoryParkingInfoEt;

  @NonNull
  public final CustomTextInputLayout itemHistoryParkingTypeTil;

  @NonNull
  public final CustomEditText itemHistoryPriceEt;

  @NonNull
  public final CustomTextInputLayout itemHistoryPriceTil;

  /**
   * Written by the subclass's setHistoryResponse and read by getHistoryResponse; it stays null
   * until a response is set.
   */
  @Bindable
  protected HistoryResponse mHistoryResponse;

  /**
   * The view references are stored in final fields, so each field points at the same view for the
   * lifetime of the binding. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText itemHistoryBillingEt, CustomTextInputLayout itemHistoryBillingTil,
      CustomEditText itemHistoryCardEt, CustomTextInputLayout itemHistoryCardTil,
      CustomEditText itemHistoryOrderEt, CustomTextInputLayout itemHistoryOrderTil,
      CustomEditText itemHistoryParkingInfoEt, CustomTextInputLayout itemHistoryParkingTypeTil,
      CustomEditText itemHistoryPriceEt, CustomTextInputLayout itemHistoryPriceTil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHistoryBillingEt = itemHistoryBillingEt;
    this.itemHistoryBillingTil = itemHistoryBillingTil;
    this.itemHistoryCardEt = itemHistoryCardEt;
    this.itemHistoryCardTil = itemHistoryCardTil;
    this.itemHistoryOrderEt = itemHistoryOrderEt;
    this.itemHistoryOrderTil = itemHistoryOrderTil;
    this.itemHistoryParkingInfoEt = itemHistoryParkingInfoEt;
    this.itemHistoryParkingTypeTil = itemHistoryParkingTypeTil;
    this.itemHistoryPriceEt = itemHistoryPriceEt;
    this.itemHistoryPriceTil = itemHistoryPriceTil;
  }

  /**
   * Accepts null, which clears the held response; the implementing class decides what else happens
   * on a change.
   */
  public abstract void setHistoryResponse(@Nullable HistoryResponse historyResponse);

  @Nullable
  public HistoryResponse getHistoryResponse() {
    return mHistoryResponse;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload, so
    // both entry points inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root is allowed in that case.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which inflates with root null and attachToRoot false, so the
    // returned views have no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from item_history, because the lookup is keyed by
    // that layout id.
    return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
  }
}

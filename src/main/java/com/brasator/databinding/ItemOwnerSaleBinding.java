/*
 * Gives typed access to the views of the owner sale list item layout and holds one OwnerSale
 * value. It exposes ten views: name and date labels, plus four input layouts, each with its edit
 * text. Every inflate and bind method ends at R.layout.item_owner_sale and returns the concrete
 * subclass the library pairs with that layout. View fields are fixed once the constructor
 * finishes. The data field is written by the abstract setter and returned unchanged by the getter.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.api.entity.OwnerSale;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ItemOwnerSaleBinding extends ViewDataBinding {
  @NonNull
  public final EditText ownerSaleCommissionEt;

  @NonNull
  public final CustomTextInputLayout ownerSaleCommissionTil;

  @NonNull
  public final AppCompatTextView ownerSaleDate;

  @NonNull
  public final EditText ownerSalePlateEt;

  @NonNull
  public final CustomTextInputLayout ownerSalePlateTil;

  @NonNull
  public final EditText ownerSalePriceEt;

  @NonNull
  public final CustomTextInputLayout ownerSalePriceTil;

  @NonNull
  public final EditText ownerSaleProfitEt;

  @NonNull
  public final CustomTextInputLayout ownerSaleProfitTil;

  @NonNull
  public final AppCompatTextView parkingName;

  /**
   * Null until setOwnerSaleResponse is called. The getter returns whatever was stored last.
   */
  @Bindable
  protected OwnerSale mOwnerSaleResponse;

  /**
   * The base constructor runs first, then each typed view is copied into its final field. The
   * views must belong to this layout for the casts in the subclass to hold.
   */
  protected ItemOwnerSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText ownerSaleCommissionEt, CustomTextInputLayout ownerSaleCommissionTil,
      AppCompatTextView ownerSaleDate, EditText ownerSalePlateEt,
      CustomTextInputLayout ownerSalePlateTil, EditText ownerSalePriceEt,
      CustomTextInputLayout ownerSalePriceTil, EditText ownerSaleProfitEt,
      CustomTextInputLayout ownerSaleProfitTil, AppCompatTextView parkingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ownerSaleCommissionEt = ownerSaleCommissionEt;
    this.ownerSaleCommissionTil = ownerSaleCommissionTil;
    this.ownerSaleDate = ownerSaleDate;
    this.ownerSalePlateEt = ownerSalePlateEt;
    this.ownerSalePlateTil = ownerSalePlateTil;
    this.ownerSalePriceEt = ownerSalePriceEt;
    this.ownerSalePriceTil = ownerSalePriceTil;
    this.ownerSaleProfitEt = ownerSaleProfitEt;
    this.ownerSaleProfitTil = ownerSaleProfitTil;
    this.parkingName = parkingName;
  }

  /**
   * The subclass controls whether storing the value has any effect on the views.
   */
  public abstract void setOwnerSaleResponse(@Nullable OwnerSale ownerSaleResponse);

  @Nullable
  public OwnerSale getOwnerSaleResponse() {
    return mOwnerSaleResponse;
  }

  @NonNull
  public static ItemOwnerSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree joins root. With it false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemOwnerSaleBinding>inflateInternal(inflater, R.layout.item_owner_sale, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOwnerSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is built detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view to a container itself.
    return ViewDataBinding.<ItemOwnerSaleBinding>inflateInternal(inflater, R.layout.item_owner_sale, null, false, component);
  }

  public static ItemOwnerSaleBinding bind(@NonNull View view) {
    // Wraps an already inflated item_owner_sale view, for example when a list row is reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOwnerSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view built from this layout.
    return (ItemOwnerSaleBinding)bind(component, view, R.layout.item_owner_sale);
  }
}

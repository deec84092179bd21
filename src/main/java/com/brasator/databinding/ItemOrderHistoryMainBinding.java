/*
 * Exposes the views of the item_order_history_main layout: four AppCompatTextView fields and a
 * ParkingCommonInfoSection. It also holds one nullable FullOrderHistory variable. The inflate
 * overloads create R.layout.item_order_history_main, and bind wraps a view that is already
 * inflated. Both routes pass a binding component, which defaults to DataBindingUtil's. The
 * subclass supplies the resolved views through the constructor and implements setFullOrderHistory.
 * getFullOrderHistory returns the shared protected field.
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
import com.brasator.custom.ParkingCommonInfoSection;
import com.brasator.model.FullOrderHistory;

public abstract class ItemOrderHistoryMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemOrdersParkingTypeLabel;

  @NonNull
  public final AppCompatTextView orderAmount;

  @NonNull
  public final AppCompatTextView orderDate;

  @NonNull
  public final AppCompatTextView orderPlate;

  @NonNull
  public final ParkingCommonInfoSection parkingCommonInfoSection;

  /**
   * Set only through the subclass's setFullOrderHistory; it is null until then.
   */
  @Bindable
  protected FullOrderHistory mFullOrderHistory;

  /**
   * The five view arguments arrive already cast by the subclass and are kept in final fields.
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ItemOrderHistoryMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView itemOrdersParkingTypeLabel,
      AppCompatTextView orderAmount, AppCompatTextView orderDate, AppCompatTextView orderPlate,
      ParkingCommonInfoSection parkingCommonInfoSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOrdersParkingTypeLabel = itemOrdersParkingTypeLabel;
    this.orderAmount = orderAmount;
    this.orderDate = orderDate;
    this.orderPlate = orderPlate;
    this.parkingCommonInfoSection = parkingCommonInfoSection;
  }

  /**
   * Accepts null; the implementation decides how the held history is updated.
   */
  public abstract void setFullOrderHistory(@Nullable FullOrderHistory fullOrderHistory);

  @Nullable
  public FullOrderHistory getFullOrderHistory() {
    return mFullOrderHistory;
  }

  @NonNull
  public static ItemOrderHistoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated four-argument form, so every
    // inflate variant reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderHistoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; with true, the new layout becomes a child
    // of root.
    return ViewDataBinding.<ItemOrderHistoryMainBinding>inflateInternal(inflater, R.layout.item_order_history_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderHistoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the chain ends in inflateInternal with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderHistoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderHistoryMainBinding>inflateInternal(inflater, R.layout.item_order_history_main, null, false, component);
  }

  @NonNull
  public static ItemOrderHistoryMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderHistoryMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from item_order_history_main, since the lookup uses that
    // layout id.
    return (ItemOrderHistoryMainBinding)bind(component, view, R.layout.item_order_history_main);
  }
}

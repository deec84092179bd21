/*
 * Exposes the views of the item_owner_booking_view layout: four CustomEditTextNoLine fields, each
 * paired with a CustomTextInputLayout, plus a parking-type AppCompatTextView. It also holds one
 * nullable BookingResponse variable named bookingData. The inflate overloads create
 * R.layout.item_owner_booking_view, and bind attaches to a view that already exists. Each path
 * goes through ViewDataBinding with a binding component, which is DataBindingUtil's default unless
 * one is given. The subclass resolves the nine views and implements setBookingData. getBookingData
 * reads the protected field that setBookingData writes.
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
import com.brasator.api.response.booking.BookingResponse;
import com.brasator.custom.text.CustomEditTextNoLine;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ItemOwnerBookingViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditTextNoLine itemBookingsEtDurationFrom;

  @NonNull
  public final CustomEditTextNoLine itemBookingsEtDurationUntil;

  @NonNull
  public final CustomEditTextNoLine itemBookingsEtPlate;

  @NonNull
  public final CustomEditTextNoLine itemBookingsEtSpace;

  @NonNull
  public final AppCompatTextView itemBookingsParkingTypeLabel;

  @NonNull
  public final CustomTextInputLayout itemBookingsTilDurationFrom;

  @NonNull
  public final CustomTextInputLayout itemBookingsTilDurationUntil;

  @NonNull
  public final CustomTextInputLayout itemBookingsTilPlate;

  @NonNull
  public final CustomTextInputLayout itemBookingsTilSpace;

  /**
   * Holds the booking shown by this item; it is null until setBookingData stores a value.
   */
  @Bindable
  protected BookingResponse mBookingData;

  /**
   * Takes the four edit texts first, then the label, then the four layouts. A subclass must pass
   * its views in exactly this order, because neighbouring parameters share a type and a swap would
   * still compile. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemOwnerBookingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditTextNoLine itemBookingsEtDurationFrom,
      CustomEditTextNoLine itemBookingsEtDurationUntil, CustomEditTextNoLine itemBookingsEtPlate,
      CustomEditTextNoLine itemBookingsEtSpace,
      AppCompatTextView itemBookingsParkingTypeLabel,
      CustomTextInputLayout itemBookingsTilDurationFrom,
      CustomTextInputLayout itemBookingsTilDurationUntil,
      CustomTextInputLayout itemBookingsTilPlate, CustomTextInputLayout itemBookingsTilSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBookingsEtDurationFrom = itemBookingsEtDurationFrom;
    this.itemBookingsEtDurationUntil = itemBookingsEtDurationUntil;
    this.itemBookingsEtPlate = itemBookingsEtPlate;
    this.itemBookingsEtSpace = itemBookingsEtSpace;
    this.itemBookingsParkingTypeLabel = itemBookingsParkingTypeLabel;
    this.itemBookingsTilDurationFrom = itemBookingsTilDurationFrom;
    this.itemBookingsTilDurationUntil = itemBookingsTilDurationUntil;
    this.itemBookingsTilPlate = itemBookingsTilPlate;
    this.itemBookingsTilSpace = itemBookingsTilSpace;
  }

  /**
   * Nullable, so callers can clear the booking; the implementation decides how the change is
   * recorded.
   */
  public abstract void setBookingData(@Nullable BookingResponse bookingData);

  @Nullable
  public BookingResponse getBookingData() {
    return mBookingData;
  }

  @NonNull
  public static ItemOwnerBookingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload, so both
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOwnerBookingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and may be null; when it is
    // true, the inflated tree is added under root.
    return ViewDataBinding.<ItemOwnerBookingViewBinding>inflateInternal(inflater, R.layout.item_owner_booking_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOwnerBookingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload below with root null and attachToRoot false, producing a detached view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOwnerBookingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other overloads, so every factory returns a binding for the
    // same views.
    return ViewDataBinding.<ItemOwnerBookingViewBinding>inflateInternal(inflater, R.layout.item_owner_booking_view, null, false, component);
  }

  @NonNull
  public static ItemOwnerBookingViewBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOwnerBookingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from item_owner_booking_view, because the
    // lookup is keyed by that layout id.
    return (ItemOwnerBookingViewBinding)bind(component, view, R.layout.item_owner_booking_view);
  }
}

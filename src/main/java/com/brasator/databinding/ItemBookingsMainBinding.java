/*
 * Declares the typed handle for a booking list row. It has eight public final views: the parking
 * type label, the shared parking info section, and three input layouts, each holding an edit field
 * for the plate, the start or the end of the duration. Subclasses store a @Bindable
 * BookingResponse through setBookingData, and getBookingData reads it back. Static factories
 * inflate R.layout.item_bookings_main or bind an existing view, and the overloads without a
 * component pass DataBindingUtil's default one.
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
import com.brasator.custom.ParkingCommonInfoSection;
import com.brasator.custom.text.CustomEditTextNoLine;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ItemBookingsMainBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditTextNoLine itemBookingsEtDurationFrom;

  @NonNull
  public final CustomEditTextNoLine itemBookingsEtDurationUntil;

  @NonNull
  public final CustomEditTextNoLine itemBookingsEtPlate;

  @NonNull
  public final AppCompatTextView itemBookingsParkingTypeLabel;

  @NonNull
  public final CustomTextInputLayout itemBookingsTilDurationFrom;

  @NonNull
  public final CustomTextInputLayout itemBookingsTilDurationUntil;

  @NonNull
  public final CustomTextInputLayout itemBookingsTilPlate;

  @NonNull
  public final ParkingCommonInfoSection parkingCommonInfoSection;

  /**
   * Null until a subclass setter stores a booking; null is allowed, and it is what getBookingData
   * then returns.
   */
  @Bindable
  protected BookingResponse mBookingData;

  /**
   * Parameters of the same type, such as the three edit fields, are told apart only by position,
   * so a subclass that swaps two of them puts the wrong views in these fields without any error.
   */
  protected ItemBookingsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditTextNoLine itemBookingsEtDurationFrom,
      CustomEditTextNoLine itemBookingsEtDurationUntil, CustomEditTextNoLine itemBookingsEtPlate,
      AppCompatTextView itemBookingsParkingTypeLabel,
      CustomTextInputLayout itemBookingsTilDurationFrom,
      CustomTextInputLayout itemBookingsTilDurationUntil,
      CustomTextInputLayout itemBookingsTilPlate, ParkingCommonInfoSection parkingCommonInfoSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBookingsEtDurationFrom = itemBookingsEtDurationFrom;
    this.itemBookingsEtDurationUntil = itemBookingsEtDurationUntil;
    this.itemBookingsEtPlate = itemBookingsEtPlate;
    this.itemBookingsParkingTypeLabel = itemBookingsParkingTypeLabel;
    this.itemBookingsTilDurationFrom = itemBookingsTilDurationFrom;
    this.itemBookingsTilDurationUntil = itemBookingsTilDurationUntil;
    this.itemBookingsTilPlate = itemBookingsTilPlate;
    this.parkingCommonInfoSection = parkingCommonInfoSection;
  }

  public abstract void setBookingData(@Nullable BookingResponse bookingData);

  @Nullable
  public BookingResponse getBookingData() {
    return mBookingData;
  }

  @NonNull
  public static ItemBookingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookingsMainBinding>inflateInternal(inflater, R.layout.item_bookings_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemBookingsMainBinding>inflateInternal(inflater, R.layout.item_bookings_main, null, false, component);
  }

  public static ItemBookingsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookingsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for an existing item_bookings_main view to this type.
    return (ItemBookingsMainBinding)bind(component, view, R.layout.item_bookings_main);
  }
}

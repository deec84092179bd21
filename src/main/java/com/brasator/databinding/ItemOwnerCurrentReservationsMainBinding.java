/*
 * Gives typed access to the views of the owner current-reservations list item layout and holds one
 * OwnerParkingInProgress value for it. Each static factory resolves to
 * R.layout.item_owner_current_reservations_main. The inflate variants create the view tree, while
 * bind wraps a tree that already exists. Either way the data binding library returns the concrete
 * subclass that maps the views. View fields are set once in the constructor and never change, and
 * the data field is written through the abstract setter and read back by the getter.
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
import com.brasator.api.response.OwnerParkingInProgress;
import com.brasator.custom.ParkingCommonInfoSection;
import com.brasator.custom.text.CustomEditTextNoLine;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ItemOwnerCurrentReservationsMainBinding extends ViewDataBinding {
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
   * Holds the last value given to setParkingInProgressData. It stays null until that setter runs.
   */
  @Bindable
  protected OwnerParkingInProgress mParkingInProgressData;

  /**
   * Each view argument is stored in the matching final field. The caller decides which view goes
   * where, so every argument must come from this layout's view tree.
   */
  protected ItemOwnerCurrentReservationsMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditTextNoLine itemBookingsEtDurationFrom,
      CustomEditTextNoLine itemBookingsEtDurationUntil, CustomEditTextNoLine itemBookingsEtPlate,
      AppCompatTextView itemBookingsParkingTypeLabel,
      CustomTextInputLayout itemBookingsTilDurationFrom,
      CustomTextInputLayout itemBookingsTilDurationUntil,
      CustomTextInputLayout itemBookingsTilPlate,
      ParkingCommonInfoSection parkingCommonInfoSection) {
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

  /**
   * The concrete subclass decides what storing the value does. The getter below only reads the
   * field back.
   */
  public abstract void setParkingInProgressData(@Nullable OwnerParkingInProgress parkingInProgressData);

  @Nullable
  public OwnerParkingInProgress getParkingInProgressData() {
    return mParkingInProgressData;
  }

  @NonNull
  public static ItemOwnerCurrentReservationsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. This behaves like the four-argument form with
    // component set to the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerCurrentReservationsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root is only
    // used to size the layout params.
    return ViewDataBinding.<ItemOwnerCurrentReservationsMainBinding>inflateInternal(inflater, R.layout.item_owner_current_reservations_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOwnerCurrentReservationsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerCurrentReservationsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means the caller must add the returned root view to a parent.
    return ViewDataBinding.<ItemOwnerCurrentReservationsMainBinding>inflateInternal(inflater, R.layout.item_owner_current_reservations_main, null, false, component);
  }

  public static ItemOwnerCurrentReservationsMainBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, such as a recycled list row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOwnerCurrentReservationsMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding by layout id. The cast holds only if the view came from
    // this layout.
    return (ItemOwnerCurrentReservationsMainBinding)bind(component, view, R.layout.item_owner_current_reservations_main);
  }
}

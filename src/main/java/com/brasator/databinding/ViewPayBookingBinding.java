/*
 * Declares typed references to the views of the view_pay_booking layout, together with a bindable
 * BookingViewModel, and provides the static inflate and bind entry points for that layout. The
 * overloads without a component look up DataBindingUtil.getDefaultComponent() and delegate to the
 * overloads that take one, which hand the layout id to ViewDataBinding. Every view field is final
 * and is assigned once by the protected constructor. The model is written through the abstract
 * setBookingViewModel and read back through getBookingViewModel.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.BookingDurationFilterView;
import com.brasator.custom.ParkingCommonInfoSection;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;
import com.brasator.model.BookingViewModel;

public abstract class ViewPayBookingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView amountDue;

  @NonNull
  public final AppCompatTextView amountDueLabel;

  @NonNull
  public final LinearLayout amountPlaceholder;

  @NonNull
  public final LinearLayout bookingDetails;

  @NonNull
  public final BookingDurationFilterView bookingDurationFilter;

  @NonNull
  public final LinearLayout bookingEditSection;

  @NonNull
  public final LinearLayout bookingSuccessMessage;

  @NonNull
  public final AppCompatTextView changeCreditCard;

  @NonNull
  public final AppCompatTextView creditCardInfo;

  @NonNull
  public final AppCompatTextView discountCodeButton;

  @NonNull
  public final AppCompatTextView expirationNoticeMessage;

  @NonNull
  public final Button extendBookingBtn;

  @NonNull
  public final FrameLayout extendButtonsPlaceholder;

  @NonNull
  public final Button leaveBookingBtn;

  @NonNull
  public final FrameLayout okButtonPlaceholder;

  @NonNull
  public final ParkingCommonInfoSection parkingCommonInfoSection;

  @NonNull
  public final AppCompatTextView parkingDurationLabel;

  @NonNull
  public final AppCompatTextView parkingTypeLabel;

  @NonNull
  public final FrameLayout payButtonPlaceholder;

  @NonNull
  public final AppCompatTextView paymentCompletedMessage;

  @NonNull
  public final AppCompatTextView paymentNoticeMessage;

  @NonNull
  public final AppCompatTextView thankYouMessage;

  @NonNull
  public final AppCompatTextView timeRemainingMessage;

  @NonNull
  public final AppCompatTextView timeRemainingNumber;

  @NonNull
  public final Button viewOkBookingBtn;

  @NonNull
  public final Button viewPayBookingBtn;

  /**
   * The three CustomEditText fields pair by suffix with the three CustomTextInputLayout fields
   * that follow: DurationFrom, DurationUntil and LicensePlate.
   */
  @NonNull
  public final CustomEditText viewPayBookingEtDurationFrom;

  @NonNull
  public final CustomEditText viewPayBookingEtDurationUntil;

  @NonNull
  public final CustomEditText viewPayBookingEtLicensePlate;

  @NonNull
  public final CustomTextInputLayout viewPayBookingTilDurationFrom;

  @NonNull
  public final CustomTextInputLayout viewPayBookingTilDurationUntil;

  @NonNull
  public final CustomTextInputLayout viewPayBookingTilLicensePlate;

  @NonNull
  public final AppCompatTextView zoneNumber;

  @Bindable
  protected BookingViewModel mBookingViewModel;

  /**
   * Parameters follow the same order as the field declarations, and many share a type (fourteen
   * are AppCompatTextView). Swapping two parameters of the same type still compiles but attaches
   * the wrong views, so a caller must keep this exact order.
   */
  protected ViewPayBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView amountDue, AppCompatTextView amountDueLabel,
      LinearLayout amountPlaceholder, LinearLayout bookingDetails,
      BookingDurationFilterView bookingDurationFilter, LinearLayout bookingEditSection,
      LinearLayout bookingSuccessMessage, AppCompatTextView changeCreditCard,
      AppCompatTextView creditCardInfo, AppCompatTextView discountCodeButton,
      AppCompatTextView expirationNoticeMessage, Button extendBookingBtn,
      FrameLayout extendButtonsPlaceholder, Button leaveBookingBtn,
      FrameLayout okButtonPlaceholder, ParkingCommonInfoSection parkingCommonInfoSection,
      AppCompatTextView parkingDurationLabel, AppCompatTextView parkingTypeLabel,
      FrameLayout payButtonPlaceholder, AppCompatTextView paymentCompletedMessage,
      AppCompatTextView paymentNoticeMessage, AppCompatTextView thankYouMessage,
      AppCompatTextView timeRemainingMessage, AppCompatTextView timeRemainingNumber,
      Button viewOkBookingBtn, Button viewPayBookingBtn,
      CustomEditText viewPayBookingEtDurationFrom, CustomEditText viewPayBookingEtDurationUntil,
      CustomEditText viewPayBookingEtLicensePlate,
      CustomTextInputLayout viewPayBookingTilDurationFrom,
      CustomTextInputLayout viewPayBookingTilDurationUntil,
      CustomTextInputLayout viewPayBookingTilLicensePlate, AppCompatTextView zoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountDue = amountDue;
    this.amountDueLabel = amountDueLabel;
    this.amountPlaceholder = amountPlaceholder;
    this.bookingDetails = bookingDetails;
    this.bookingDurationFilter = bookingDurationFilter;
    this.bookingEditSection = bookingEditSection;
    this.bookingSuccessMessage = bookingSuccessMessage;
    this.changeCreditCard = changeCreditCard;
    this.creditCardInfo = creditCardInfo;
    this.discountCodeButton = discountCodeButton;
    this.expirationNoticeMessage = expirationNoticeMessage;
    this.extendBookingBtn = extendBookingBtn;
    this.extendButtonsPlaceholder = extendButtonsPlaceholder;
    this.leaveBookingBtn = leaveBookingBtn;
    this.okButtonPlaceholder = okButtonPlaceholder;
    this.parkingCommonInfoSection = parkingCommonInfoSection;
    this.parkingDurationLabel = parkingDurationLabel;
    this.parkingTypeLabel = parkingTypeLabel;
    this.payButtonPlaceholder = payButtonPlaceholder;
    this.paymentCompletedMessage = paymentCompletedMessage;
    this.paymentNoticeMessage = paymentNoticeMessage;
    this.thankYouMessage = thankYouMessage;
    this.timeRemainingMessage = timeRemainingMessage;
    this.timeRemainingNumber = timeRemainingNumber;
    this.viewOkBookingBtn = viewOkBookingBtn;
    this.viewPayBookingBtn = viewPayBookingBtn;
    this.viewPayBookingEtDurationFrom = viewPayBookingEtDurationFrom;
    this.viewPayBookingEtDurationUntil = viewPayBookingEtDurationUntil;
    this.viewPayBookingEtLicensePlate = viewPayBookingEtLicensePlate;
    this.viewPayBookingTilDurationFrom = viewPayBookingTilDurationFrom;
    this.viewPayBookingTilDurationUntil = viewPayBookingTilDurationUntil;
    this.viewPayBookingTilLicensePlate = viewPayBookingTilLicensePlate;
    this.zoneNumber = zoneNumber;
  }

  /**
   * Abstract, so the concrete subclass decides how the model is stored and what rebinding follows.
   * The parameter is nullable, so callers may clear the model.
   */
  public abstract void setBookingViewModel(@Nullable BookingViewModel bookingViewModel);

  @Nullable
  public BookingViewModel getBookingViewModel() {
    return mBookingViewModel;
  }

  @NonNull
  public static ViewPayBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Do not use incompatible Object types in your code.
   */
  @Deprecated
  @NonNull
  public static ViewPayBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the two-argument component overload call inflateInternal, both with
    // the view_pay_booking layout id. The type argument fixes the returned binding type.
    return ViewDataBinding.<ViewPayBookingBinding>inflateInternal(inflater, R.layout.view_pay_booking, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPayBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Do not use incompatible Object types in your code.
   */
  @Deprecated
  @NonNull
  public static ViewPayBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the layout comes back unattached and the
    // caller must add it to a ViewGroup.
    return ViewDataBinding.<ViewPayBookingBinding>inflateInternal(inflater, R.layout.view_pay_booking, null, false, component);
  }

  public static ViewPayBookingBinding bind(@NonNull View view) {
    // For a view that already holds the view_pay_booking layout; binds it using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Do not use incompatible Object types in your code.
   */
  @Deprecated
  public static ViewPayBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this view and layout id is a
    // ViewPayBookingBinding, so the view must come from view_pay_booking.
    return (ViewPayBookingBinding)bind(component, view, R.layout.view_pay_booking);
  }
}

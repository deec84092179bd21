/*
 * Abstract binding for the view_pay_offstreet layout. It holds a public final reference to each
 * named view, from the amount and payment labels to the license-plate, start-time and duration
 * inputs, the rating bar and the action buttons. A subclass locates those views and passes them to
 * the protected constructor, which builds the base ViewDataBinding with the root and local field
 * count and then stores each reference. The static inflate and bind methods are the entry points:
 * they use DataBindingUtil's default component or a given one, and return the binding that
 * ViewDataBinding produces for R.layout.view_pay_offstreet.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.ParkingCommonInfoSection;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ViewPayOffstreetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView amountDue;

  @NonNull
  public final AppCompatTextView amountDueLabel;

  @NonNull
  public final LinearLayout amountPlaceholder;

  @NonNull
  public final LinearLayout bookingDetails;

  @NonNull
  public final AppCompatTextView changeCreditCard;

  @NonNull
  public final AppCompatTextView creditCardInfo;

  @NonNull
  public final AppCompatTextView discountCodeButton;

  @NonNull
  public final Button leaveOffstreetBtn;

  @NonNull
  public final LinearLayout offstreetSuccessMessage;

  @NonNull
  public final FrameLayout okButtonPlaceholder;

  @NonNull
  public final ParkingCommonInfoSection parkingCommonInfoSection;

  @NonNull
  public final AppCompatTextView parkingStayLabel;

  @NonNull
  public final AppCompatTextView parkingTypeLabel;

  @NonNull
  public final FrameLayout payButtonPlaceholder;

  @NonNull
  public final AppCompatTextView paymentCompletedMessage;

  @NonNull
  public final AppCompatTextView paymentNoticeMessage;

  @NonNull
  public final AppCompatTextView rateParkingMessage;

  @NonNull
  public final RatingBar ratingBarOffstreet;

  @NonNull
  public final AppCompatTextView thankYouMessage;

  @NonNull
  public final Button viewOkOffstreetBtn;

  @NonNull
  public final Button viewPayOffstreetBtn;

  @NonNull
  public final CustomEditText viewPayOffstreetEtDuration;

  @NonNull
  public final CustomEditText viewPayOffstreetEtLicensePlate;

  @NonNull
  public final CustomEditText viewPayOffstreetEtStartTime;

  @NonNull
  public final CustomTextInputLayout viewPayOffstreetTilDuration;

  @NonNull
  public final CustomTextInputLayout viewPayOffstreetTilLicensePlate;

  @NonNull
  public final CustomTextInputLayout viewPayOffstreetTilStartTime;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the offstreet
   * subclass passes 0. The argument order must match the subclass's casts exactly, because views
   * of the same type, such as the many AppCompatTextView parameters, could be swapped without a
   * compile error.
   */
  protected ViewPayOffstreetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView amountDue, AppCompatTextView amountDueLabel,
      LinearLayout amountPlaceholder, LinearLayout bookingDetails, AppCompatTextView changeCreditCard,
      AppCompatTextView creditCardInfo, AppCompatTextView discountCodeButton,
      Button leaveOffstreetBtn, LinearLayout offstreetSuccessMessage, FrameLayout okButtonPlaceholder,
      ParkingCommonInfoSection parkingCommonInfoSection, AppCompatTextView parkingStayLabel,
      AppCompatTextView parkingTypeLabel, FrameLayout payButtonPlaceholder,
      AppCompatTextView paymentCompletedMessage, AppCompatTextView paymentNoticeMessage,
      AppCompatTextView rateParkingMessage, RatingBar ratingBarOffstreet,
      AppCompatTextView thankYouMessage, Button viewOkOffstreetBtn, Button viewPayOffstreetBtn,
      CustomEditText viewPayOffstreetEtDuration, CustomEditText viewPayOffstreetEtLicensePlate,
      CustomEditText viewPayOffstreetEtStartTime, CustomTextInputLayout viewPayOffstreetTilDuration,
      CustomTextInputLayout viewPayOffstreetTilLicensePlate,
      CustomTextInputLayout viewPayOffstreetTilStartTime) {
    // The base class is built first, and the assignments that follow only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountDue = amountDue;
    this.amountDueLabel = amountDueLabel;
    this.amountPlaceholder = amountPlaceholder;
    this.bookingDetails = bookingDetails;
    this.changeCreditCard = changeCreditCard;
    this.creditCardInfo = creditCardInfo;
    this.discountCodeButton = discountCodeButton;
    this.leaveOffstreetBtn = leaveOffstreetBtn;
    this.offstreetSuccessMessage = offstreetSuccessMessage;
    this.okButtonPlaceholder = okButtonPlaceholder;
    this.parkingCommonInfoSection = parkingCommonInfoSection;
    this.parkingStayLabel = parkingStayLabel;
    this.parkingTypeLabel = parkingTypeLabel;
    this.payButtonPlaceholder = payButtonPlaceholder;
    this.paymentCompletedMessage = paymentCompletedMessage;
    this.paymentNoticeMessage = paymentNoticeMessage;
    this.rateParkingMessage = rateParkingMessage;
    this.ratingBarOffstreet = ratingBarOffstreet;
    this.thankYouMessage = thankYouMessage;
    this.viewOkOffstreetBtn = viewOkOffstreetBtn;
    this.viewPayOffstreetBtn = viewPayOffstreetBtn;
    this.viewPayOffstreetEtDuration = viewPayOffstreetEtDuration;
    this.viewPayOffstreetEtLicensePlate = viewPayOffstreetEtLicensePlate;
    this.viewPayOffstreetEtStartTime = viewPayOffstreetEtStartTime;
    this.viewPayOffstreetTilDuration = viewPayOffstreetTilDuration;
    this.viewPayOffstreetTilLicensePlate = viewPayOffstreetTilLicensePlate;
    this.viewPayOffstreetTilStartTime = viewPayOffstreetTilStartTime;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot keeps LayoutInflater's meaning: when
   * true, the new view is added to root.
   */
  @NonNull
  public static ViewPayOffstreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The non-deprecated three-argument overload delegates here with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ViewPayOffstreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic result come back as this type
    // without a cast.
    return ViewDataBinding.<ViewPayOffstreetBinding>inflateInternal(inflater, R.layout.view_pay_offstreet, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPayOffstreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayOffstreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot leave the new view unattached.
    return ViewDataBinding.<ViewPayOffstreetBinding>inflateInternal(inflater, R.layout.view_pay_offstreet, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, rather than inflating a new one.
   */
  public static ViewPayOffstreetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPayOffstreetBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, relying on the view having been inflated from
    // R.layout.view_pay_offstreet.
    return (ViewPayOffstreetBinding)bind(component, view, R.layout.view_pay_offstreet);
  }
}

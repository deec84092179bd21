/*
 * Exposes the eight views of the view_parking_card layout, among them a username text, a QR code
 * image with its placeholder, an info text and an AVLoadingIndicatorView progress indicator. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing root. The overloads without a component take DataBindingUtil's
 * default and delegate to the deprecated overloads that accept one. A subclass finds the views and
 * passes them to the protected constructor.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract, so callers work with this type while the factories return a subclass instance.
 */
public abstract class ViewParkingCardBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView bluetoothProgress;

  @NonNull
  public final ImageView circles;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout qrCodePlaceholder;

  @NonNull
  public final AppCompatTextView representativeQrId;

  @NonNull
  public final ImageView viewParkingCardQrCode;

  @NonNull
  public final TextView viewParkingCardUsername;

  /**
   * circles, logo and viewParkingCardQrCode are all ImageView, and infoText and representativeQrId
   * are both AppCompatTextView. Swapping any of these in a call compiles but binds the wrong view.
   */
  protected ViewParkingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView bluetoothProgress, ImageView circles, AppCompatTextView infoText,
      ImageView logo, LinearLayout qrCodePlaceholder, AppCompatTextView representativeQrId,
      ImageView viewParkingCardQrCode, TextView viewParkingCardUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothProgress = bluetoothProgress;
    this.circles = circles;
    this.infoText = infoText;
    this.logo = logo;
    this.qrCodePlaceholder = qrCodePlaceholder;
    this.representativeQrId = representativeQrId;
    this.viewParkingCardQrCode = viewParkingCardQrCode;
    this.viewParkingCardUsername = viewParkingCardUsername;
  }

  /**
   * When root is given, its layout parameters apply, and attachToRoot decides whether the view is
   * added to it.
   */
  @NonNull
  public static ViewParkingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewParkingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewParkingCardBinding>inflateInternal(inflater, R.layout.view_parking_card, root, attachToRoot, component);
  }

  /**
   * Gives no parent, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewParkingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewParkingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewParkingCardBinding>inflateInternal(inflater, R.layout.view_parking_card, null, false, component);
  }

  /**
   * The view must be the root of view_parking_card, because the lookup uses that layout id.
   */
  public static ViewParkingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewParkingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for this view is a ViewParkingCardBinding.
    return (ViewParkingCardBinding)bind(component, view, R.layout.view_parking_card);
  }
}

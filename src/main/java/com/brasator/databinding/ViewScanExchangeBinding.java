/*
 * Holds typed references to the seven id-bearing views of the view_scan_exchange layout: title,
 * zone texts, zone input and its layout, scan button and confirm button. Inflate overloads without
 * a component take DataBindingUtil's default component and forward to Object-typed overloads that
 * inflate R.layout.view_scan_exchange through inflateInternal. bind instead looks up the binding
 * of an existing view from that layout. The protected constructor takes the views in alphabetical
 * field order and stores them in final fields.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ViewScanExchangeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView enterZoneNumberText;

  @NonNull
  public final ImageButton exchangeScanButton;

  @NonNull
  public final Button scanExchangeConfirmButton;

  @NonNull
  public final AppCompatTextView scanExchangeTitle;

  @NonNull
  public final AppCompatTextView zoneInfoSmallText;

  @NonNull
  public final CustomEditText zoneNumberInput;

  @NonNull
  public final CustomTextInputLayout zoneNumberTil;

  /**
   * Parameters follow the field order, not the order of the views in the layout, so a subclass has
   * to match each argument to its field by type and name.
   */
  protected ViewScanExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView enterZoneNumberText, ImageButton exchangeScanButton,
      Button scanExchangeConfirmButton, AppCompatTextView scanExchangeTitle,
      AppCompatTextView zoneInfoSmallText, CustomEditText zoneNumberInput,
      CustomTextInputLayout zoneNumberTil) {
    // _localFieldCount is forwarded untouched; the views are assigned only after the base
    // constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.enterZoneNumberText = enterZoneNumberText;
    this.exchangeScanButton = exchangeScanButton;
    this.scanExchangeConfirmButton = scanExchangeConfirmButton;
    this.scanExchangeTitle = scanExchangeTitle;
    this.zoneInfoSmallText = zoneInfoSmallText;
    this.zoneNumberInput = zoneNumberInput;
    this.zoneNumberTil = zoneNumberTil;
  }

  @NonNull
  public static ViewScanExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewScanExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout to R.layout.view_scan_exchange; whether the view joins root depends on root
    // and attachToRoot as LayoutInflater treats them.
    return ViewDataBinding.<ViewScanExchangeBinding>inflateInternal(inflater, R.layout.view_scan_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScanExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and defers to the overload with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewScanExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result has no parent until the caller adds it.
    return ViewDataBinding.<ViewScanExchangeBinding>inflateInternal(inflater, R.layout.view_scan_exchange, null, false, component);
  }

  public static ViewScanExchangeBinding bind(@NonNull View view) {
    // Adds the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewScanExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the base bind returns a binding for R.layout.view_scan_exchange,
    // so the view must come from that layout.
    return (ViewScanExchangeBinding)bind(component, view, R.layout.view_scan_exchange);
  }
}

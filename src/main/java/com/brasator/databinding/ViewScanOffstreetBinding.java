/*
 * Holds typed references to the seven id-bearing views of the view_scan_offstreet layout: title,
 * info texts, licence-plate spinner, scan button and confirm button. Inflate overloads without a
 * component take DataBindingUtil's default component and forward to Object-typed overloads, which
 * inflate R.layout.view_scan_offstreet via inflateInternal. bind resolves the binding for a view
 * already inflated from that layout. A subclass supplies the located views, which the protected
 * constructor stores in final fields.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public abstract class ViewScanOffstreetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView chooseLicensePlateText;

  @NonNull
  public final AppCompatTextView licensePlateSmallText;

  @NonNull
  public final AppCompatSpinner licensePlateSpinner;

  @NonNull
  public final AppCompatTextView offstreetInfoSmallText;

  @NonNull
  public final ImageButton offstreetScanButton;

  @NonNull
  public final Button scanOffstreetConfirmButton;

  @NonNull
  public final AppCompatTextView scanOffstreetTitle;

  /**
   * Arguments follow the alphabetical field order, so three AppCompatTextView parameters sit side
   * by side and a subclass must keep them in exactly this order to match the fields.
   */
  protected ViewScanOffstreetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView chooseLicensePlateText, AppCompatTextView licensePlateSmallText,
      AppCompatSpinner licensePlateSpinner, AppCompatTextView offstreetInfoSmallText,
      ImageButton offstreetScanButton, Button scanOffstreetConfirmButton,
      AppCompatTextView scanOffstreetTitle) {
    // The base class gets _localFieldCount before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseLicensePlateText = chooseLicensePlateText;
    this.licensePlateSmallText = licensePlateSmallText;
    this.licensePlateSpinner = licensePlateSpinner;
    this.offstreetInfoSmallText = offstreetInfoSmallText;
    this.offstreetScanButton = offstreetScanButton;
    this.scanOffstreetConfirmButton = scanOffstreetConfirmButton;
    this.scanOffstreetTitle = scanOffstreetTitle;
  }

  @NonNull
  public static ViewScanOffstreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewScanOffstreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.view_scan_offstreet is the only layout this class inflates; root and attachToRoot
    // decide attachment as LayoutInflater handles them.
    return ViewDataBinding.<ViewScanOffstreetBinding>inflateInternal(inflater, R.layout.view_scan_offstreet, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScanOffstreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards to the overload with no root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewScanOffstreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view.
    return ViewDataBinding.<ViewScanOffstreetBinding>inflateInternal(inflater, R.layout.view_scan_offstreet, null, false, component);
  }

  public static ViewScanOffstreetBinding bind(@NonNull View view) {
    // Adds the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewScanOffstreetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind must return a binding for R.layout.view_scan_offstreet, or the cast fails.
    return (ViewScanOffstreetBinding)bind(component, view, R.layout.view_scan_offstreet);
  }
}

/*
 * Holds typed references to the instruction text and the scanner holder of the view_scanner layout
 * and offers static factories for them. Inflate overloads without a component add
 * DataBindingUtil's default component and forward to Object-typed overloads, which inflate
 * R.layout.view_scanner through inflateInternal. bind attaches to a view that was already inflated
 * from that layout. A subclass passes both views to the protected constructor, which stores them
 * in final fields.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public abstract class ViewScannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView activitySimpleScannerTvInstructions;

  @NonNull
  public final LinearLayout scannerHolder;

  /**
   * The text view comes before the holder in the parameter list, so a subclass must pass them in
   * that order.
   */
  protected ViewScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activitySimpleScannerTvInstructions, LinearLayout scannerHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySimpleScannerTvInstructions = activitySimpleScannerTvInstructions;
    this.scannerHolder = scannerHolder;
  }

  @NonNull
  public static ViewScannerBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed to R.layout.view_scanner; root and attachToRoot reach
    // LayoutInflater unchanged.
    return ViewDataBinding.<ViewScannerBinding>inflateInternal(inflater, R.layout.view_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards to the overload without a root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view unattached, so the caller places it.
    return ViewDataBinding.<ViewScannerBinding>inflateInternal(inflater, R.layout.view_scanner, null, false, component);
  }

  public static ViewScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view from R.layout.view_scanner, since the result is cast to this type.
    return (ViewScannerBinding)bind(component, view, R.layout.view_scanner);
  }
}

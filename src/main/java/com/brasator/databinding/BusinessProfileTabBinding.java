/*
 * Declares typed handles for the views of the business profile tab layout, plus static entry
 * points that produce them. The inflate overloads build the layout and its binding together, while
 * bind wraps a view that already came from that layout. Overloads without a component argument
 * fill in DataBindingUtil's default component and forward to the deprecated ones that take it, so
 * each path ends in inflateInternal or the inherited bind for R.layout.business_profile_tab.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.PTCompositeTextView;

public abstract class BusinessProfileTabBinding extends ViewDataBinding {
  @NonNull
  public final PTCompositeTextView businessCompanyAddress;

  @NonNull
  public final PTCompositeTextView businessCompanyName;

  @NonNull
  public final PTCompositeTextView businessDefaultLicensePlate;

  @NonNull
  public final PTCompositeTextView businessDefaultPayment;

  @NonNull
  public final LinearLayout mainBusinessProfileInfo;

  /**
   * Only a subclass can call this, passing views it has already found in the inflated hierarchy;
   * the local field count goes straight to ViewDataBinding.
   */
  protected BusinessProfileTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PTCompositeTextView businessCompanyAddress, PTCompositeTextView businessCompanyName,
      PTCompositeTextView businessDefaultLicensePlate, PTCompositeTextView businessDefaultPayment,
      LinearLayout mainBusinessProfileInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessCompanyAddress = businessCompanyAddress;
    this.businessCompanyName = businessCompanyName;
    this.businessDefaultLicensePlate = businessDefaultLicensePlate;
    this.businessDefaultPayment = businessDefaultPayment;
    this.mainBusinessProfileInfo = mainBusinessProfileInfo;
  }

  @NonNull
  public static BusinessProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and when attachToRoot is true the new hierarchy is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusinessProfileTabBinding>inflateInternal(inflater, R.layout.business_profile_tab, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessProfileTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached result that the caller must attach itself.
    return ViewDataBinding.<BusinessProfileTabBinding>inflateInternal(inflater, R.layout.business_profile_tab, null, false, component);
  }

  public static BusinessProfileTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessProfileTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind to this layout's
    // type.
    return (BusinessProfileTabBinding)bind(component, view, R.layout.business_profile_tab);
  }
}

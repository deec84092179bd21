/*
 * Gives typed access to the views of the change-password layout: a button, and two auto-complete
 * text fields that each sit inside a text input layout. Its static factories either inflate that
 * layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_change_password, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.text.CustomAutoCompleteTextView;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ViewChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button viewChangePasswordBtn;

  @NonNull
  public final CustomAutoCompleteTextView viewConfirmPasswordEt;

  @NonNull
  public final CustomTextInputLayout viewConfirmPasswordTil;

  @NonNull
  public final CustomAutoCompleteTextView viewNewPasswordEt;

  @NonNull
  public final CustomTextInputLayout viewNewPasswordTil;

  /**
   * The concrete subclass calls this with views it has already located. _localFieldCount tells the
   * base class how many observable fields it must track, and the view fields are final, so they
   * stay fixed once set here.
   */
  protected ViewChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button viewChangePasswordBtn, CustomAutoCompleteTextView viewConfirmPasswordEt,
      CustomTextInputLayout viewConfirmPasswordTil, CustomAutoCompleteTextView viewNewPasswordEt,
      CustomTextInputLayout viewNewPasswordTil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewChangePasswordBtn = viewChangePasswordBtn;
    this.viewConfirmPasswordEt = viewConfirmPasswordEt;
    this.viewConfirmPasswordTil = viewConfirmPasswordTil;
    this.viewNewPasswordEt = viewNewPasswordEt;
    this.viewNewPasswordTil = viewNewPasswordTil;
  }

  @NonNull
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<ViewChangePasswordBinding>inflateInternal(inflater, R.layout.view_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is attached
    // nowhere; the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ViewChangePasswordBinding>inflateInternal(inflater, R.layout.view_change_password, null, false, component);
  }

  public static ViewChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_change_password, because the lookup is keyed by
    // that layout id.
    return (ViewChangePasswordBinding)bind(component, view, R.layout.view_change_password);
  }
}

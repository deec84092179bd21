package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

/**
 * Binding for R.layout.forgot_password_form: the e-mail field with its input layout, the submit
 * button and the way back to the login form.
 */
public abstract class ForgotPasswordFormBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText forgotPasswordEmailInput;

  @NonNull
  public final CustomTextInputLayout forgotPasswordEmailLayout;

  @NonNull
  public final TextView forgotPasswordSubmitButton;

  @NonNull
  public final TextView returnToLoginButton;

  /**
   * The views come in alphabetical order of their field names.
   */
  protected ForgotPasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText forgotPasswordEmailInput, CustomTextInputLayout forgotPasswordEmailLayout,
      TextView forgotPasswordSubmitButton, TextView returnToLoginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordEmailInput = forgotPasswordEmailInput;
    this.forgotPasswordEmailLayout = forgotPasswordEmailLayout;
    this.forgotPasswordSubmitButton = forgotPasswordSubmitButton;
    this.returnToLoginButton = returnToLoginButton;
  }

  @NonNull
  public static ForgotPasswordFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to root.
    return ViewDataBinding.<ForgotPasswordFormBinding>inflateInternal(inflater, R.layout.forgot_password_form, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller adds the returned root itself.
    return ViewDataBinding.<ForgotPasswordFormBinding>inflateInternal(inflater, R.layout.forgot_password_form, null, false, component);
  }

  public static ForgotPasswordFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a forgot_password_form layout.
    return (ForgotPasswordFormBinding)bind(component, view, R.layout.forgot_password_form);
  }
}

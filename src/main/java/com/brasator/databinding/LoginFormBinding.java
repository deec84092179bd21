/*
 * Gives typed access to the views of login_form: the email and password inputs with their layouts,
 * and the login, forgot-password and back text views. The class holds no variables, so it only
 * exposes final view fields, set once by a subclass through the protected constructor. Each
 * inflate and bind overload ends in ViewDataBinding with R.layout.login_form. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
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

public abstract class LoginFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView backToInitFormButton;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final CustomEditText loginEmailInput;

  @NonNull
  public final CustomTextInputLayout loginEmailLayout;

  @NonNull
  public final CustomEditText loginPasswordInput;

  @NonNull
  public final CustomTextInputLayout loginPasswordLayout;

  /**
   * The seven views are stored in parameter order without checks. Several share a type, so a
   * subclass that swapped two TextViews would still compile but wire the wrong buttons.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToInitFormButton, TextView forgotPasswordButton, TextView loginButton,
      CustomEditText loginEmailInput, CustomTextInputLayout loginEmailLayout,
      CustomEditText loginPasswordInput, CustomTextInputLayout loginPasswordLayout) {
    // Runs the base setup with the component, the root and the count of watched observables before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backToInitFormButton = backToInitFormButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginEmailInput = loginEmailInput;
    this.loginEmailLayout = loginEmailLayout;
    this.loginPasswordInput = loginPasswordInput;
    this.loginPasswordLayout = loginPasswordLayout;
  }

  /**
   * When root is not null it supplies layout params, and the views are added to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_form through DataBindingUtil and returns the binding
    // created for it.
    return ViewDataBinding.<LoginFormBinding>inflateInternal(inflater, R.layout.login_form, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the form comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginFormBinding>inflateInternal(inflater, R.layout.login_form, null, false, component);
  }

  /**
   * Wraps views already inflated from login_form rather than inflating new ones.
   */
  public static LoginFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LoginFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result back from the base ViewDataBinding type.
    return (LoginFormBinding)bind(component, view, R.layout.login_form);
  }
}

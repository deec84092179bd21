/*
 * Declares the typed handle for the signup/signin form layout: five public final view fields
 * filled once by the constructor, plus static factories that either inflate
 * R.layout.init_signup_signin_form or attach to a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one, and
 * those do the work.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public abstract class InitSignupSigninFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView loginFacebookButton;

  @NonNull
  public final AppCompatImageView loginGoogleButton;

  @NonNull
  public final TextView signinButton;

  @NonNull
  public final TextView signinSocialsText;

  @NonNull
  public final TextView signupButton;

  /**
   * Receives views already resolved by a subclass; _localFieldCount goes to ViewDataBinding to
   * size its tracking of observable fields.
   */
  protected InitSignupSigninFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loginFacebookButton, AppCompatImageView loginGoogleButton,
      TextView signinButton, TextView signinSocialsText, TextView signupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginFacebookButton = loginFacebookButton;
    this.loginGoogleButton = loginGoogleButton;
    this.signinButton = signinButton;
    this.signinSocialsText = signinSocialsText;
    this.signupButton = signupButton;
  }

  @NonNull
  public static InitSignupSigninFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated layout is added to
    // root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InitSignupSigninFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InitSignupSigninFormBinding>inflateInternal(inflater, R.layout.init_signup_signin_form, root, attachToRoot, component);
  }

  @NonNull
  public static InitSignupSigninFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InitSignupSigninFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view of the
    // returned binding itself.
    return ViewDataBinding.<InitSignupSigninFormBinding>inflateInternal(inflater, R.layout.init_signup_signin_form, null, false, component);
  }

  public static InitSignupSigninFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InitSignupSigninFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout; the cast assumes that the binding found
    // for that layout is of this type.
    return (InitSignupSigninFormBinding)bind(component, view, R.layout.init_signup_signin_form);
  }
}

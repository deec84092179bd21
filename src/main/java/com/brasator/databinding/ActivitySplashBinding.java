/*
 * Declares typed fields for the activity_splash views: a loading indicator, a view flipper, four
 * form views, a logo, and a video view with its container. The static factories pass
 * R.layout.activity_splash to ViewDataBinding and return the concrete binding, whose constructor
 * sets each final field once.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.view.forms.ForgotPasswordForm;
import com.brasator.view.forms.InitialSignInUpForm;
import com.brasator.view.forms.LoginForm;
import com.brasator.view.forms.RegistrationForm;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView activitySplashProgress;

  @NonNull
  public final ForgotPasswordForm forgotPasswordForm;

  @NonNull
  public final ViewFlipper formFlipper;

  @NonNull
  public final InitialSignInUpForm initForm;

  @NonNull
  public final LoginForm loginForm;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RegistrationForm registrationForm;

  @NonNull
  public final VideoView splashVideo;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * View arguments come in field-name order; a subclass takes each one from its mapped array by
   * slot.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView activitySplashProgress, ForgotPasswordForm forgotPasswordForm,
      ViewFlipper formFlipper, InitialSignInUpForm initForm, LoginForm loginForm, ImageView logo,
      RegistrationForm registrationForm, VideoView splashVideo, RelativeLayout videoContainer) {
    // ActivitySplashBindingImpl passes 0 local fields, so no observed objects are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySplashProgress = activitySplashProgress;
    this.forgotPasswordForm = forgotPasswordForm;
    this.formFlipper = formFlipper;
    this.initForm = initForm;
    this.loginForm = loginForm;
    this.logo = logo;
    this.registrationForm = registrationForm;
    this.splashVideo = splashVideo;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; null is allowed.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_splash root instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_splash layout.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}

/*
 * Exposes the photo options layout through final fields: a LinearLayout plus three TextView fields
 * named as take-photo, gallery and cancel buttons. Static factories inflate
 * R.layout.custom_photo_options_view or bind a view that came from it. Each factory reaches
 * inflateInternal or the inherited bind, and the overloads without a component use
 * DataBindingUtil's default.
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

/**
 * A subclass must supply every view, and the fields are never reassigned after the constructor.
 */
public abstract class CustomPhotoOptionsViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView galleryButton;

  @NonNull
  public final LinearLayout pickImageOptionView;

  @NonNull
  public final TextView takePhotoButton;

  /**
   * Parameters run cancelButton, galleryButton, pickImageOptionView, takePhotoButton, alphabetical
   * by name. Passing two TextViews in swapped positions would compile but mislabel the buttons.
   */
  protected CustomPhotoOptionsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, TextView galleryButton,
      LinearLayout pickImageOptionView, TextView takePhotoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.galleryButton = galleryButton;
    this.pickImageOptionView = pickImageOptionView;
    this.takePhotoButton = takePhotoButton;
  }

  @NonNull
  public static CustomPhotoOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPhotoOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomPhotoOptionsViewBinding>inflateInternal(inflater, R.layout.custom_photo_options_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPhotoOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomPhotoOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<CustomPhotoOptionsViewBinding>inflateInternal(inflater, R.layout.custom_photo_options_view, null, false, component);
  }

  public static CustomPhotoOptionsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomPhotoOptionsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by the inherited bind to this layout's type.
    return (CustomPhotoOptionsViewBinding)bind(component, view, R.layout.custom_photo_options_view);
  }
}

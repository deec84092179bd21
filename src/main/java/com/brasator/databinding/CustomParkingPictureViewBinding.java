/*
 * Gives typed access to the two images of the parking picture layout, an AppCompatImageView
 * placeholder and a CircleImageView. Static factories inflate R.layout.custom_parking_picture_view
 * or bind a view inflated from it. All factories end in inflateInternal or the inherited bind,
 * using DataBindingUtil's default component when none is given.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A concrete subclass finds both views and passes them to the constructor; this class only stores
 * them.
 */
public abstract class CustomParkingPictureViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView noImagePlaceholder;

  @NonNull
  public final CircleImageView parkingImage;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the two views are kept in final fields.
   */
  protected CustomParkingPictureViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView noImagePlaceholder, CircleImageView parkingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noImagePlaceholder = noImagePlaceholder;
    this.parkingImage = parkingImage;
  }

  @NonNull
  public static CustomParkingPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomParkingPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomParkingPictureViewBinding>inflateInternal(inflater, R.layout.custom_parking_picture_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomParkingPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomParkingPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned hierarchy is not attached anywhere.
    return ViewDataBinding.<CustomParkingPictureViewBinding>inflateInternal(inflater, R.layout.custom_parking_picture_view, null, false, component);
  }

  public static CustomParkingPictureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomParkingPictureViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind.
    return (CustomParkingPictureViewBinding)bind(component, view, R.layout.custom_parking_picture_view);
  }
}

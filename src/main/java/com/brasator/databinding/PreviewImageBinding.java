/*
 * Gives typed access to the views of the preview_image resource: a CropImageView from the Android
 * Image Cropper library and two buttons. Callers get an instance from inflate, which creates the
 * views from the resource, or from bind, which wraps views that already exist. Each path ends in
 * ViewDataBinding, which builds a concrete subclass and passes the three views to the protected
 * constructor, where the final fields are assigned once.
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

import com.canhub.cropper.CropImageView;
import com.brasator.R;

public abstract class PreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final CropImageView imageContainer;

  @NonNull
  public final Button rejectButton;

  /**
   * Parameters are in field-name order, so the subclass passes slot 3 first and slot 1 second.
   */
  protected PreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, CropImageView imageContainer, Button rejectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.imageContainer = imageContainer;
    this.rejectButton = rejectButton;
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new views join root or only take layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed preview_image resource and returns the binding that ViewDataBinding
    // creates for it.
    return ViewDataBinding.<PreviewImageBinding>inflateInternal(inflater, R.layout.preview_image, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewImageBinding>inflateInternal(inflater, R.layout.preview_image, null, false, component);
  }

  @NonNull
  public static PreviewImageBinding bind(@NonNull View view) {
    // Wraps views already inflated from preview_image instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewImageBinding)bind(component, view, R.layout.preview_image);
  }
}

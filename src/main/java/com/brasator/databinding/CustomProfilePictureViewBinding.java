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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.custom_profile_picture_view: the round profile image and the initials
 * shown in its place when there is no image.
 */
public abstract class CustomProfilePictureViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView initialsPlaceholder;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * The views come in alphabetical order of their field names.
   */
  protected CustomProfilePictureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView initialsPlaceholder, CircleImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initialsPlaceholder = initialsPlaceholder;
    this.profileImage = profileImage;
  }

  @NonNull
  public static CustomProfilePictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomProfilePictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to root.
    return ViewDataBinding.<CustomProfilePictureViewBinding>inflateInternal(inflater, R.layout.custom_profile_picture_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomProfilePictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomProfilePictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller adds the returned root itself.
    return ViewDataBinding.<CustomProfilePictureViewBinding>inflateInternal(inflater, R.layout.custom_profile_picture_view, null, false, component);
  }

  public static CustomProfilePictureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomProfilePictureViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a custom_profile_picture_view layout.
    return (CustomProfilePictureViewBinding)bind(component, view, R.layout.custom_profile_picture_view);
  }
}

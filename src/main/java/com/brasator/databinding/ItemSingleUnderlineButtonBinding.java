/*
 * Gives typed access to the two views of item_single_underline_button, a CustomEditText and its
 * CustomTextInputLayout, and to a Label variable. Instances come only from the static inflate and
 * bind methods, which resolve the layout and pass the two views to the protected constructor. A
 * subclass supplies setLabel.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;
import com.brasator.model.Label;

public abstract class ItemSingleUnderlineButtonBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText singleUnderlineButton;

  @NonNull
  public final CustomTextInputLayout singleUnderlineButtonTil;

  /**
   * The latest Label handed to setLabel, or null before the first call.
   */
  @Bindable
  protected Label mLabel;

  /**
   * The edit text comes before its input layout, the order the subclass constructor follows.
   */
  protected ItemSingleUnderlineButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText singleUnderlineButton,
      CustomTextInputLayout singleUnderlineButtonTil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleUnderlineButton = singleUnderlineButton;
    this.singleUnderlineButtonTil = singleUnderlineButtonTil;
  }

  /**
   * The subclass decides whether a new Label does more than store the reference.
   */
  public abstract void setLabel(@Nullable Label label);

  @Nullable
  public Label getLabel() {
    // Returns the stored Label as is, or null if none was set.
    return mLabel;
  }

  @NonNull
  public static ItemSingleUnderlineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleUnderlineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. With attachToRoot false, the view is left unattached but uses root's
    // layout params.
    return ViewDataBinding.<ItemSingleUnderlineButtonBinding>inflateInternal(inflater, R.layout.item_single_underline_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleUnderlineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleUnderlineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSingleUnderlineButtonBinding>inflateInternal(inflater, R.layout.item_single_underline_button, null, false, component);
  }

  public static ItemSingleUnderlineButtonBinding bind(@NonNull View view) {
    // For a view already inflated from item_single_underline_button.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleUnderlineButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_single_underline_button.
    return (ItemSingleUnderlineButtonBinding)bind(component, view, R.layout.item_single_underline_button);
  }
}

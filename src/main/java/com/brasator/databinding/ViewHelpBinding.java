/*
 * Exposes the seven views of the view_help layout: two labels, subject and message inputs with
 * their wrappers, and a send button. The inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing root. The
 * overloads without a component take DataBindingUtil's default and delegate to the deprecated
 * overloads that accept one. A concrete subclass locates the views and passes them to the
 * protected constructor.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ViewHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contactSupportLabel;

  @NonNull
  public final AppCompatTextView helpInformationButton;

  @NonNull
  public final CustomEditText messageEditText;

  @NonNull
  public final CustomTextInputLayout messageLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final CustomEditText subjectEditText;

  @NonNull
  public final CustomTextInputLayout subjectLayout;

  /**
   * messageEditText and subjectEditText share a type, as do messageLayout and subjectLayout, and
   * the two labels. Swapping either pair at a call site compiles but sends input to the wrong
   * field.
   */
  protected ViewHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contactSupportLabel, AppCompatTextView helpInformationButton,
      CustomEditText messageEditText, CustomTextInputLayout messageLayout, Button sendButton,
      CustomEditText subjectEditText, CustomTextInputLayout subjectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactSupportLabel = contactSupportLabel;
    this.helpInformationButton = helpInformationButton;
    this.messageEditText = messageEditText;
    this.messageLayout = messageLayout;
    this.sendButton = sendButton;
    this.subjectEditText = subjectEditText;
    this.subjectLayout = subjectLayout;
  }

  /**
   * attachToRoot adds the new view to root only when root is non-null.
   */
  @NonNull
  public static ViewHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHelpBinding>inflateInternal(inflater, R.layout.view_help, root, attachToRoot, component);
  }

  /**
   * Gives no parent, so the caller must attach getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewHelpBinding>inflateInternal(inflater, R.layout.view_help, null, false, component);
  }

  /**
   * The view must be the root of view_help, because the lookup is keyed by that layout id.
   */
  public static ViewHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the binding created for this view is a ViewHelpBinding.
    return (ViewHelpBinding)bind(component, view, R.layout.view_help);
  }
}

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

/**
 * Binding for R.layout.expandable_text_view: the collapsible text and its read-more button.
 */
public abstract class ExpandableTextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView expandableTextview;

  @NonNull
  public final TextView readMoreButton;

  /**
   * The views come in alphabetical order of their field names.
   */
  protected ExpandableTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expandableTextview, TextView readMoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableTextview = expandableTextview;
    this.readMoreButton = readMoreButton;
  }

  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to root.
    return ViewDataBinding.<ExpandableTextViewBinding>inflateInternal(inflater, R.layout.expandable_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller adds the returned root itself.
    return ViewDataBinding.<ExpandableTextViewBinding>inflateInternal(inflater, R.layout.expandable_text_view, null, false, component);
  }

  public static ExpandableTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a expandable_text_view layout.
    return (ExpandableTextViewBinding)bind(component, view, R.layout.expandable_text_view);
  }
}

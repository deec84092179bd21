/*
 * Exposes the five views of the composite text view layout as final fields. It offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in inflateInternal or the inherited bind with R.layout.custom_composite_textview, and the
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

/**
 * The class is abstract: a concrete subclass locates the views and passes them up, and this class
 * only stores them.
 */
public abstract class CustomCompositeTextviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout compositeTextView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView mainTextView;

  @NonNull
  public final ImageView moreDetails;

  /**
   * Parameters run alphabetically by field name, which differs from the slot order the subclass
   * uses, so each argument must be matched by name and type. Swapping two TextViews would compile
   * but attach the wrong views.
   */
  protected CustomCompositeTextviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout compositeTextView, TextView errorTextView,
      TextView labelTextView, TextView mainTextView, ImageView moreDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compositeTextView = compositeTextView;
    this.errorTextView = errorTextView;
    this.labelTextView = labelTextView;
    this.mainTextView = mainTextView;
    this.moreDetails = moreDetails;
  }

  @NonNull
  public static CustomCompositeTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCompositeTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCompositeTextviewBinding>inflateInternal(inflater, R.layout.custom_composite_textview, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCompositeTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCompositeTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a standalone hierarchy that the caller attaches itself.
    return ViewDataBinding.<CustomCompositeTextviewBinding>inflateInternal(inflater, R.layout.custom_composite_textview, null, false, component);
  }

  public static CustomCompositeTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCompositeTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind.
    return (CustomCompositeTextviewBinding)bind(component, view, R.layout.custom_composite_textview);
  }
}

/*
 * Binds item_singleline_with_default, exposing a TextView and a LinearLayout from it plus a data
 * variable typed as plain Object. The static inflate and bind methods locate that layout and pass
 * the two views to the protected constructor. setData is left to a subclass.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public abstract class ItemSinglelineWithDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemSinglelineWithDefaultEt;

  @NonNull
  public final LinearLayout itemSinglelineWithDefaultMark;

  /**
   * Typed as Object, so any value can be stored. It is null until setData runs.
   */
  @Bindable
  protected Object mData;

  /**
   * The TextView comes first, then the LinearLayout, matching the call in the subclass
   * constructor.
   */
  protected ItemSinglelineWithDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemSinglelineWithDefaultEt,
      LinearLayout itemSinglelineWithDefaultMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSinglelineWithDefaultEt = itemSinglelineWithDefaultEt;
    this.itemSinglelineWithDefaultMark = itemSinglelineWithDefaultMark;
  }

  /**
   * Accepts any object, or null, and the subclass decides what storing it does.
   */
  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    // Returns the stored Object unchanged, so callers must cast it themselves.
    return mData;
  }

  @NonNull
  public static ItemSinglelineWithDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglelineWithDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. With attachToRoot false, the view remains detached.
    return ViewDataBinding.<ItemSinglelineWithDefaultBinding>inflateInternal(inflater, R.layout.item_singleline_with_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSinglelineWithDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the caller owns and attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSinglelineWithDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSinglelineWithDefaultBinding>inflateInternal(inflater, R.layout.item_singleline_with_default, null, false, component);
  }

  public static ItemSinglelineWithDefaultBinding bind(@NonNull View view) {
    // For a view already inflated from item_singleline_with_default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSinglelineWithDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from item_singleline_with_default.
    return (ItemSinglelineWithDefaultBinding)bind(component, view, R.layout.item_singleline_with_default);
  }
}

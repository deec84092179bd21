/*
 * Holds typed references to the version text, the recycler and the empty-state text of the
 * view_recycler_padding layout. The inflate overloads without a component add DataBindingUtil's
 * default component and forward to Object-typed overloads, which inflate
 * R.layout.view_recycler_padding through inflateInternal. bind attaches to a view that already
 * exists. A subclass supplies the three views, in the order the constructor lists them, to fill
 * the final fields.
 */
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
import com.brasator.custom.recycler.RecyclerViewEmptySupport;
import com.brasator.custom.text.VersionInfoTextView;

public abstract class ViewRecyclerPaddingBinding extends ViewDataBinding {
  @NonNull
  public final VersionInfoTextView versionInfo;

  @NonNull
  public final RecyclerViewEmptySupport viewRecyclerPaddingRec;

  @NonNull
  public final TextView viewRecyclerTvEmpty;

  /**
   * The parameter order is versionInfo, recycler, then empty text; the subclass must pass its
   * views in that order, since two of them would still compile if swapped as View types only where
   * the casts allow.
   */
  protected ViewRecyclerPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VersionInfoTextView versionInfo, RecyclerViewEmptySupport viewRecyclerPaddingRec,
      TextView viewRecyclerTvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionInfo = versionInfo;
    this.viewRecyclerPaddingRec = viewRecyclerPaddingRec;
    this.viewRecyclerTvEmpty = viewRecyclerTvEmpty;
  }

  @NonNull
  public static ViewRecyclerPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; the new view's parent and attachment come from root and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewRecyclerPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixed here is what ties this class to view_recycler_padding; root and
    // attachToRoot reach LayoutInflater unchanged.
    return ViewDataBinding.<ViewRecyclerPaddingBinding>inflateInternal(inflater, R.layout.view_recycler_padding, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecyclerPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewRecyclerPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller is responsible for placing
    // the returned root view.
    return ViewDataBinding.<ViewRecyclerPaddingBinding>inflateInternal(inflater, R.layout.view_recycler_padding, null, false, component);
  }

  public static ViewRecyclerPaddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewRecyclerPaddingBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding from the view against R.layout.view_recycler_padding and casts it, so
    // the view must come from that layout.
    return (ViewRecyclerPaddingBinding)bind(component, view, R.layout.view_recycler_padding);
  }
}

/*
 * Holds typed references to the recycler and the empty-state text of the view_recycler layout, and
 * offers static ways to create such a binding. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to an Object-typed overload. That overload
 * either inflates R.layout.view_recycler through inflateInternal or, for bind, looks up the
 * binding of a view that already exists. A concrete subclass fills both final fields through the
 * protected constructor.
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

public abstract class ViewRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewEmptySupport viewRecyclerRec;

  @NonNull
  public final TextView viewRecyclerTvEmpty;

  /**
   * Receives views that the subclass has already located, so the final fields stay fixed for the
   * binding's lifetime; _localFieldCount goes straight to the base class.
   */
  protected ViewRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerViewEmptySupport viewRecyclerRec, TextView viewRecyclerTvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewRecyclerRec = viewRecyclerRec;
    this.viewRecyclerTvEmpty = viewRecyclerTvEmpty;
  }

  @NonNull
  public static ViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Differs from the four-argument overload only in supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged, so whether the new view is added to root
    // follows LayoutInflater's rule for those two arguments.
    return ViewDataBinding.<ViewRecyclerBinding>inflateInternal(inflater, R.layout.view_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ViewRecyclerBinding>inflateInternal(inflater, R.layout.view_recycler, null, false, component);
  }

  public static ViewRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind resolving a binding for R.layout.view_recycler, so the
    // view must come from that layout.
    return (ViewRecyclerBinding)bind(component, view, R.layout.view_recycler);
  }
}

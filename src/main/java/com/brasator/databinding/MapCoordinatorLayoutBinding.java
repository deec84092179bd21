/*
 * Gives typed access to the views of the map_coordinator_layout resource: a coordinator layout, a
 * gesture-detecting frame for the map, a loading indicator, and the binding of an included content
 * layout. Callers get an instance from inflate, which creates the views from the resource, or from
 * bind, which wraps views that already exist. Every path ends in ViewDataBinding code that builds
 * a concrete subclass and fills the final fields through the protected constructor, so the fields
 * are set once and never reassigned.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.viewgroup.GestureDetectableFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class MapCoordinatorLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included layout rather than a plain view; its own views are reached through it,
   * and the subclass passes invalidation and lifecycle on to it.
   */
  @NonNull
  public final MapContentLayoutBinding mapContentLayoutInclude;

  @NonNull
  public final CoordinatorLayout mapCoordinatorLayout;

  @NonNull
  public final GestureDetectableFrameLayout mapCoordinatorLayoutMapContainer;

  @NonNull
  public final AVLoadingIndicatorView mapCoordinatorLayoutProgress;

  /**
   * Receives views that the subclass has already located; _localFieldCount tells the base class
   * how many observable slots to reserve for change listeners.
   */
  protected MapCoordinatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapContentLayoutBinding mapContentLayoutInclude, CoordinatorLayout mapCoordinatorLayout,
      GestureDetectableFrameLayout mapCoordinatorLayoutMapContainer,
      AVLoadingIndicatorView mapCoordinatorLayoutProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContentLayoutInclude = mapContentLayoutInclude;
    this.mapCoordinatorLayout = mapCoordinatorLayout;
    this.mapCoordinatorLayoutMapContainer = mapCoordinatorLayoutMapContainer;
    this.mapCoordinatorLayoutProgress = mapCoordinatorLayoutProgress;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new views are added to
   * root or whether root only supplies layout parameters.
   */
  @NonNull
  public static MapCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component, which the base class passes to the concrete
   * binding's constructor.
   */
  @NonNull
  @Deprecated
  public static MapCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapCoordinatorLayoutBinding>inflateInternal(inflater, R.layout.map_coordinator_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static MapCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapCoordinatorLayoutBinding>inflateInternal(inflater, R.layout.map_coordinator_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from map_coordinator_layout instead of creating new views; the
   * cast in the overload below assumes the view came from that layout.
   */
  @NonNull
  public static MapCoordinatorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapCoordinatorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapCoordinatorLayoutBinding)bind(component, view, R.layout.map_coordinator_layout);
  }
}

/*
 * Gives typed access to the views of the profile_switcher resource: a linear layout panel and two
 * radio buttons. Callers get an instance from inflate, which creates the views from the resource,
 * or from bind, which wraps views that already exist. Each path ends in ViewDataBinding, which
 * builds a concrete subclass and passes the views to the protected constructor, where the final
 * fields are assigned once. The overloads that take a component are deprecated; the others pass
 * DataBindingUtil's default component.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public abstract class ProfileSwitcherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout profileSwitcherPanel;

  @NonNull
  public final RadioButton radioButtonBusiness;

  @NonNull
  public final RadioButton radioButtonPersonal;

  /**
   * _localFieldCount sets how many observable slots the base class reserves; the views are located
   * by the subclass before this constructor runs.
   */
  protected ProfileSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout profileSwitcherPanel, RadioButton radioButtonBusiness,
      RadioButton radioButtonPersonal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileSwitcherPanel = profileSwitcherPanel;
    this.radioButtonBusiness = radioButtonBusiness;
    this.radioButtonPersonal = radioButtonPersonal;
  }

  @NonNull
  public static ProfileSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new views join root or only take layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed profile_switcher resource and returns the binding that ViewDataBinding
    // creates for it.
    return ViewDataBinding.<ProfileSwitcherBinding>inflateInternal(inflater, R.layout.profile_switcher, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileSwitcherBinding>inflateInternal(inflater, R.layout.profile_switcher, null, false, component);
  }

  @NonNull
  public static ProfileSwitcherBinding bind(@NonNull View view) {
    // Wraps views already inflated from profile_switcher instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSwitcherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ProfileSwitcherBinding)bind(component, view, R.layout.profile_switcher);
  }
}

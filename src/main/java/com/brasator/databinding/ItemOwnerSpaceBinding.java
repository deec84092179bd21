/*
 * Gives typed access to the views of the owner space list item layout and holds one OwnerSpace
 * value. It exposes five views: a name label, a status input layout with its edit text, and a
 * published label with its switch. All inflate and bind paths resolve to R.layout.item_owner_space
 * and return the concrete subclass for that layout. Views are fixed in the constructor, and the
 * data field changes only through the setter.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.api.entity.OwnerSpace;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ItemOwnerSpaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ownerPublishedLabel;

  @NonNull
  public final Switch ownerPublishedSwitch;

  @NonNull
  public final EditText ownerSpaceStatusEt;

  @NonNull
  public final CustomTextInputLayout ownerSpaceStatusTil;

  @NonNull
  public final AppCompatTextView spaceName;

  /**
   * Null until setOwnerSpaceResponse runs, and read back as-is by the getter.
   */
  @Bindable
  protected OwnerSpace mOwnerSpaceResponse;

  /**
   * Each typed view is copied into its matching final field once the base constructor has run.
   */
  protected ItemOwnerSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ownerPublishedLabel, Switch ownerPublishedSwitch,
      EditText ownerSpaceStatusEt, CustomTextInputLayout ownerSpaceStatusTil,
      AppCompatTextView spaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ownerPublishedLabel = ownerPublishedLabel;
    this.ownerPublishedSwitch = ownerPublishedSwitch;
    this.ownerSpaceStatusEt = ownerSpaceStatusEt;
    this.ownerSpaceStatusTil = ownerSpaceStatusTil;
    this.spaceName = spaceName;
  }

  /**
   * What storing the value does is left to the subclass.
   */
  public abstract void setOwnerSpaceResponse(@Nullable OwnerSpace ownerSpaceResponse);

  @Nullable
  public OwnerSpace getOwnerSpaceResponse() {
    return mOwnerSpaceResponse;
  }

  @NonNull
  public static ItemOwnerSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout params.
    return ViewDataBinding.<ItemOwnerSpaceBinding>inflateInternal(inflater, R.layout.item_owner_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOwnerSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the item detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOwnerSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller attaches the returned root view.
    return ViewDataBinding.<ItemOwnerSpaceBinding>inflateInternal(inflater, R.layout.item_owner_space, null, false, component);
  }

  public static ItemOwnerSpaceBinding bind(@NonNull View view) {
    // For a view already inflated from item_owner_space, such as a reused row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOwnerSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views from this layout.
    return (ItemOwnerSpaceBinding)bind(component, view, R.layout.item_owner_space);
  }
}

/*
 * Declares the typed handle for one amenity/restriction list row: an image view, a text view, and
 * a @Bindable item that subclasses store through the abstract setter and that the getter returns.
 * Static factories inflate R.layout.item_amenity_restriction or bind an existing view. The
 * overloads without a component fill in DataBindingUtil's default component.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.model.AmenityRestrictionListItem;

public abstract class ItemAmenityRestrictionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView amenityRestrictionImage;

  @NonNull
  public final AppCompatTextView amenityRestrictionInfo;

  /**
   * Set only through setAmenityRestrictionListItem in a subclass. It stays null until then, and
   * null is an allowed value.
   */
  @Bindable
  protected AmenityRestrictionListItem mAmenityRestrictionListItem;

  protected ItemAmenityRestrictionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView amenityRestrictionImage,
      AppCompatTextView amenityRestrictionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityRestrictionImage = amenityRestrictionImage;
    this.amenityRestrictionInfo = amenityRestrictionInfo;
  }

  public abstract void setAmenityRestrictionListItem(
      @Nullable AmenityRestrictionListItem amenityRestrictionListItem);

  /**
   * Returns whatever the last setter call stored, or null if no call has stored anything.
   */
  @Nullable
  public AmenityRestrictionListItem getAmenityRestrictionListItem() {
    return mAmenityRestrictionListItem;
  }

  @NonNull
  public static ItemAmenityRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenityRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAmenityRestrictionBinding>inflateInternal(inflater, R.layout.item_amenity_restriction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmenityRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenityRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view of the returned binding is not attached anywhere yet.
    return ViewDataBinding.<ItemAmenityRestrictionBinding>inflateInternal(inflater, R.layout.item_amenity_restriction, null, false, component);
  }

  public static ItemAmenityRestrictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenityRestrictionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from item_amenity_restriction
    // and casts it to this type.
    return (ItemAmenityRestrictionBinding)bind(component, view, R.layout.item_amenity_restriction);
  }
}

/*
 * Gives typed access to the views of the parking-type choice layout: two image buttons, several
 * text views and a divider with text. Static factories inflate R.layout.view_choose_parking_type
 * or attach to a view inflated from it. All of them go through ViewDataBinding.inflateInternal or
 * bind, and the overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.text.DividerWithText;

public abstract class ViewChooseParkingTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton exchangeButton;

  @NonNull
  public final AppCompatTextView exchangeParkingText;

  @NonNull
  public final AppCompatTextView infoFacilitiesText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final ImageButton offstreetButton;

  @NonNull
  public final AppCompatTextView offstreetParkingText;

  @NonNull
  public final DividerWithText orDivider;

  /**
   * The subclass passes the views it has located plus _localFieldCount, the number of observable
   * fields the base class must watch. The seven final fields are fixed once set.
   */
  protected ViewChooseParkingTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton exchangeButton, AppCompatTextView exchangeParkingText,
      AppCompatTextView infoFacilitiesText, AppCompatTextView infoText,
      ImageButton offstreetButton, AppCompatTextView offstreetParkingText,
      DividerWithText orDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeButton = exchangeButton;
    this.exchangeParkingText = exchangeParkingText;
    this.infoFacilitiesText = infoFacilitiesText;
    this.infoText = infoText;
    this.offstreetButton = offstreetButton;
    this.offstreetParkingText = offstreetParkingText;
    this.orDivider = orDivider;
  }

  @NonNull
  public static ViewChooseParkingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChooseParkingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, or whether root only lends
    // its layout parameters.
    return ViewDataBinding.<ViewChooseParkingTypeBinding>inflateInternal(inflater, R.layout.view_choose_parking_type, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChooseParkingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChooseParkingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place getRoot() into a container.
    return ViewDataBinding.<ViewChooseParkingTypeBinding>inflateInternal(inflater, R.layout.view_choose_parking_type, null, false, component);
  }

  public static ViewChooseParkingTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChooseParkingTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from view_choose_parking_type, the layout
    // id the lookup uses.
    return (ViewChooseParkingTypeBinding)bind(component, view, R.layout.view_choose_parking_type);
  }
}

/*
 * Gives typed access to the views of the full on-street parking description layout: text inputs
 * and labels, a parking picture view, a counter inside a frame, a tab layout, a view pager, and an
 * included time-slot layout. Static factories inflate
 * R.layout.view_full_onstreet_parking_description or attach to a view inflated from it, through
 * ViewDataBinding.inflateInternal or bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Unlike the plain view fields, payFeeValues is itself a
 * binding, so the subclass forwards invalidation, pending checks, execution and the lifecycle
 * owner to it.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brasator.R;
import com.brasator.custom.CustomParkingPictureView;
import com.brasator.custom.PTSpannableTextView;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class ViewFullOnstreetParkingDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout circleButtonWithCounter;

  @NonNull
  public final TextView counter;

  /**
   * In the subclass this is the layout's root view, read from slot 0, not a child found by id.
   */
  @NonNull
  public final LinearLayout infoWindowMapMarkerContent;

  @NonNull
  public final CustomEditText infoWindowMapMarkerEtSectionNumber;

  @NonNull
  public final PTSpannableTextView infoWindowMapMarkerParkingNameAddress;

  @NonNull
  public final AppCompatTextView infoWindowMapMarkerParkingTypeLabel;

  @NonNull
  public final CustomTextInputLayout infoWindowMapMarkerTilSectionNumber;

  @NonNull
  public final CustomParkingPictureView mainParkingImage;

  @NonNull
  public final AppCompatTextView maximumPayLabel;

  /**
   * A nested binding for the included time-slot layout rather than a view; its own views are
   * reached through it.
   */
  @NonNull
  public final ItemTimeSlotBinding payFeeValues;

  @NonNull
  public final AppCompatTextView penaltyFeeLabel;

  @NonNull
  public final AppCompatTextView pricesLabel;

  @NonNull
  public final ViewPager weekPager;

  @NonNull
  public final TabLayout weekdaysTabs;

  /**
   * The subclass passes _localFieldCount 1, so the base class can observe payFeeValues, along with
   * the located views. The fields are final once set.
   */
  protected ViewFullOnstreetParkingDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout circleButtonWithCounter, TextView counter,
      LinearLayout infoWindowMapMarkerContent,
      CustomEditText infoWindowMapMarkerEtSectionNumber,
      PTSpannableTextView infoWindowMapMarkerParkingNameAddress,
      AppCompatTextView infoWindowMapMarkerParkingTypeLabel,
      CustomTextInputLayout infoWindowMapMarkerTilSectionNumber,
      CustomParkingPictureView mainParkingImage, AppCompatTextView maximumPayLabel,
      ItemTimeSlotBinding payFeeValues, AppCompatTextView penaltyFeeLabel,
      AppCompatTextView pricesLabel, ViewPager weekPager, TabLayout weekdaysTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleButtonWithCounter = circleButtonWithCounter;
    this.counter = counter;
    this.infoWindowMapMarkerContent = infoWindowMapMarkerContent;
    this.infoWindowMapMarkerEtSectionNumber = infoWindowMapMarkerEtSectionNumber;
    this.infoWindowMapMarkerParkingNameAddress = infoWindowMapMarkerParkingNameAddress;
    this.infoWindowMapMarkerParkingTypeLabel = infoWindowMapMarkerParkingTypeLabel;
    this.infoWindowMapMarkerTilSectionNumber = infoWindowMapMarkerTilSectionNumber;
    this.mainParkingImage = mainParkingImage;
    this.maximumPayLabel = maximumPayLabel;
    this.payFeeValues = payFeeValues;
    this.penaltyFeeLabel = penaltyFeeLabel;
    this.pricesLabel = pricesLabel;
    this.weekPager = weekPager;
    this.weekdaysTabs = weekdaysTabs;
  }

  @NonNull
  public static ViewFullOnstreetParkingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFullOnstreetParkingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the inflated tree to root and only taking root's layout
    // parameters.
    return ViewDataBinding.<ViewFullOnstreetParkingDescriptionBinding>inflateInternal(inflater, R.layout.view_full_onstreet_parking_description, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFullOnstreetParkingDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFullOnstreetParkingDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters and the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<ViewFullOnstreetParkingDescriptionBinding>inflateInternal(inflater, R.layout.view_full_onstreet_parking_description, null, false, component);
  }

  public static ViewFullOnstreetParkingDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFullOnstreetParkingDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from view_full_onstreet_parking_description, the layout id
    // the lookup is keyed by.
    return (ViewFullOnstreetParkingDescriptionBinding)bind(component, view, R.layout.view_full_onstreet_parking_description);
  }
}

/*
 * Holds typed references to the views of the full parking description layout and offers static
 * factories that produce them. The inflate overloads create R.layout.view_full_parking_description
 * through ViewDataBinding.inflateInternal. The bind overloads attach to a view already inflated
 * from that layout. Both routes end in a concrete subclass, whose constructor passes each view it
 * found into the protected constructor here. The overloads without a component argument take
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that accept one.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.CustomAmenitiesView;
import com.brasator.custom.CustomParkingPictureView;
import com.brasator.custom.PTExpandableTextView;
import com.brasator.custom.PTSpannableTextView;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

/**
 * Abstract so that callers see only this type and its public final view fields, while the
 * factories below return a subclass instance.
 */
public abstract class ViewFullParkingDescriptionBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps pointing at the same
   * view for the life of the binding.
   */
  @NonNull
  public final AppCompatTextView aboutParkingLabel;

  @NonNull
  public final PTExpandableTextView aboutParkingText;

  @NonNull
  public final AppCompatTextView cancelationParkingLabel;

  @NonNull
  public final PTExpandableTextView cancelationParkingText;

  @NonNull
  public final FrameLayout circleButtonWithCounter;

  @NonNull
  public final TextView counter;

  /**
   * Unlike the other fields, this one refers to the layout's root view, which the subclass takes
   * from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout infoWindowMapMarkerContent;

  @NonNull
  public final CustomEditText infoWindowMapMarkerEtPrice;

  @NonNull
  public final CustomEditText infoWindowMapMarkerEtRestrictions;

  @NonNull
  public final CustomEditText infoWindowMapMarkerEtWorkingHours;

  @NonNull
  public final CustomEditText infoWindowMapMarkerEtZoneNumber;

  @NonNull
  public final PTSpannableTextView infoWindowMapMarkerParkingNameAddress;

  @NonNull
  public final AppCompatTextView infoWindowMapMarkerParkingTypeLabel;

  @NonNull
  public final AppCompatTextView infoWindowMapMarkerRating;

  @NonNull
  public final CustomAmenitiesView infoWindowMapMarkerRestrictionsContainer;

  @NonNull
  public final CustomTextInputLayout infoWindowMapMarkerTilPrice;

  @NonNull
  public final CustomTextInputLayout infoWindowMapMarkerTilRestrictions;

  @NonNull
  public final CustomTextInputLayout infoWindowMapMarkerTilWorkingHours;

  @NonNull
  public final CustomTextInputLayout infoWindowMapMarkerTilZoneNumber;

  @NonNull
  public final CustomParkingPictureView mainParkingImage;

  @NonNull
  public final RatingBar parkingRating;

  @NonNull
  public final AppCompatTextView restrictionsInfoIcon;

  @NonNull
  public final AppCompatTextView shuttleInfoParkingLabel;

  @NonNull
  public final PTExpandableTextView shuttleInfoParkingText;

  /**
   * Parameters follow the field order one to one, and several share a type: four CustomEditText,
   * four CustomTextInputLayout and six AppCompatTextView. Two of them passed in swapped order
   * still compile but point fields at the wrong views. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ViewFullParkingDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView aboutParkingLabel, PTExpandableTextView aboutParkingText,
      AppCompatTextView cancelationParkingLabel, PTExpandableTextView cancelationParkingText,
      FrameLayout circleButtonWithCounter, TextView counter,
      LinearLayout infoWindowMapMarkerContent, CustomEditText infoWindowMapMarkerEtPrice,
      CustomEditText infoWindowMapMarkerEtRestrictions,
      CustomEditText infoWindowMapMarkerEtWorkingHours,
      CustomEditText infoWindowMapMarkerEtZoneNumber,
      PTSpannableTextView infoWindowMapMarkerParkingNameAddress,
      AppCompatTextView infoWindowMapMarkerParkingTypeLabel,
      AppCompatTextView infoWindowMapMarkerRating,
      CustomAmenitiesView infoWindowMapMarkerRestrictionsContainer,
      CustomTextInputLayout infoWindowMapMarkerTilPrice,
      CustomTextInputLayout infoWindowMapMarkerTilRestrictions,
      CustomTextInputLayout infoWindowMapMarkerTilWorkingHours,
      CustomTextInputLayout infoWindowMapMarkerTilZoneNumber,
      CustomParkingPictureView mainParkingImage, RatingBar parkingRating,
      AppCompatTextView restrictionsInfoIcon, AppCompatTextView shuttleInfoParkingLabel,
      PTExpandableTextView shuttleInfoParkingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutParkingLabel = aboutParkingLabel;
    this.aboutParkingText = aboutParkingText;
    this.cancelationParkingLabel = cancelationParkingLabel;
    this.cancelationParkingText = cancelationParkingText;
    this.circleButtonWithCounter = circleButtonWithCounter;
    this.counter = counter;
    this.infoWindowMapMarkerContent = infoWindowMapMarkerContent;
    this.infoWindowMapMarkerEtPrice = infoWindowMapMarkerEtPrice;
    this.infoWindowMapMarkerEtRestrictions = infoWindowMapMarkerEtRestrictions;
    this.infoWindowMapMarkerEtWorkingHours = infoWindowMapMarkerEtWorkingHours;
    this.infoWindowMapMarkerEtZoneNumber = infoWindowMapMarkerEtZoneNumber;
    this.infoWindowMapMarkerParkingNameAddress = infoWindowMapMarkerParkingNameAddress;
    this.infoWindowMapMarkerParkingTypeLabel = infoWindowMapMarkerParkingTypeLabel;
    this.infoWindowMapMarkerRating = infoWindowMapMarkerRating;
    this.infoWindowMapMarkerRestrictionsContainer = infoWindowMapMarkerRestrictionsContainer;
    this.infoWindowMapMarkerTilPrice = infoWindowMapMarkerTilPrice;
    this.infoWindowMapMarkerTilRestrictions = infoWindowMapMarkerTilRestrictions;
    this.infoWindowMapMarkerTilWorkingHours = infoWindowMapMarkerTilWorkingHours;
    this.infoWindowMapMarkerTilZoneNumber = infoWindowMapMarkerTilZoneNumber;
    this.mainParkingImage = mainParkingImage;
    this.parkingRating = parkingRating;
    this.restrictionsInfoIcon = restrictionsInfoIcon;
    this.shuttleInfoParkingLabel = shuttleInfoParkingLabel;
    this.shuttleInfoParkingText = shuttleInfoParkingText;
  }

  /**
   * When root is given, its layout parameters are applied to the new view, which is also added to
   * root if attachToRoot is true. The component comes from DataBindingUtil and stays null if no
   * default was ever set.
   */
  @NonNull
  public static ViewFullParkingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation is keyed by this layout's id, and component is handed to the base class for use by
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static ViewFullParkingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFullParkingDescriptionBinding>inflateInternal(inflater, R.layout.view_full_parking_description, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ViewFullParkingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot, the same as the single-argument overload.
   */
  @NonNull
  @Deprecated
  public static ViewFullParkingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFullParkingDescriptionBinding>inflateInternal(inflater, R.layout.view_full_parking_description, null, false, component);
  }

  /**
   * The view must be the root of view_full_parking_description, because the lookup below is keyed
   * by that layout id.
   */
  public static ViewFullParkingDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base bind returns a ViewDataBinding, and it only holds when the
   * binding created for that view is of this type.
   */
  @Deprecated
  public static ViewFullParkingDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFullParkingDescriptionBinding)bind(component, view, R.layout.view_full_parking_description);
  }
}

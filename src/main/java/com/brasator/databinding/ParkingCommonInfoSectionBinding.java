/*
 * Gives typed access to four views of the parking_common_info_section resource: a parking picture
 * view, a spannable text view, a linear layout and a text view. Instances come from inflate, which
 * creates the views from the resource, or from bind, which wraps a view that already exists. Both
 * routes end in ViewDataBinding, which builds the concrete subclass and supplies the views through
 * the protected constructor, where the final fields are assigned once.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.CustomParkingPictureView;
import com.brasator.custom.PTSpannableTextView;

public abstract class ParkingCommonInfoSectionBinding extends ViewDataBinding {
  @NonNull
  public final CustomParkingPictureView mainParkingImage;

  @NonNull
  public final AppCompatTextView parkingInfoButton;

  @NonNull
  public final LinearLayout parkingInfoButtonClickableArea;

  @NonNull
  public final PTSpannableTextView parkingNameAddress;

  /**
   * Parameters come in field-name order, not in the slot order the subclass uses, so callers must
   * match views to parameters by name.
   */
  protected ParkingCommonInfoSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomParkingPictureView mainParkingImage,
      AppCompatTextView parkingInfoButton, LinearLayout parkingInfoButtonClickableArea,
      PTSpannableTextView parkingNameAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainParkingImage = mainParkingImage;
    this.parkingInfoButton = parkingInfoButton;
    this.parkingInfoButtonClickableArea = parkingInfoButtonClickableArea;
    this.parkingNameAddress = parkingNameAddress;
  }

  @NonNull
  public static ParkingCommonInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters
    // and the views stay unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParkingCommonInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and returns the binding that ViewDataBinding creates for
    // it.
    return ViewDataBinding.<ParkingCommonInfoSectionBinding>inflateInternal(inflater, R.layout.parking_common_info_section, root, attachToRoot, component);
  }

  @NonNull
  public static ParkingCommonInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParkingCommonInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParkingCommonInfoSectionBinding>inflateInternal(inflater, R.layout.parking_common_info_section, null, false, component);
  }

  @NonNull
  public static ParkingCommonInfoSectionBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from parking_common_info_section instead of creating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParkingCommonInfoSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout resource.
    return (ParkingCommonInfoSectionBinding)bind(component, view, R.layout.parking_common_info_section);
  }
}

/*
 * Gives typed access to the views of the personal_profile_tab resource: a profile picture view,
 * five composite text views, a button and a photo-options view. Callers get an instance from
 * inflate, which creates the views from the resource, or from bind, which wraps views that already
 * exist. Each path ends in ViewDataBinding, which builds a concrete subclass and supplies every
 * view through the protected constructor, where the final fields are assigned once. The
 * two-argument and four-argument overloads that take a component are deprecated; the others pass
 * DataBindingUtil's default component.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.CustomPhotoOptionsView;
import com.brasator.custom.CustomProfilePictureView;
import com.brasator.custom.PTCompositeTextView;

public abstract class PersonalProfileTabBinding extends ViewDataBinding {
  @NonNull
  public final Button personalDefaultDeleteAccountBtn;

  /**
   * One of five fields of the same PTCompositeTextView type; only the name tells them apart, so a
   * view passed to the wrong parameter would still compile.
   */
  @NonNull
  public final PTCompositeTextView personalDefaultLicensePlate;

  @NonNull
  public final PTCompositeTextView personalDefaultPayment;

  @NonNull
  public final PTCompositeTextView personalEmail;

  @NonNull
  public final PTCompositeTextView personalName;

  @NonNull
  public final PTCompositeTextView personalPhone;

  @NonNull
  public final CustomProfilePictureView personalProfileImage;

  @NonNull
  public final CustomPhotoOptionsView pickImageOptionViewPersonal;

  /**
   * Parameters are in field-name order; the subclass reorders its slots to match, with slot 7, the
   * delete button, coming first.
   */
  protected PersonalProfileTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button personalDefaultDeleteAccountBtn,
      PTCompositeTextView personalDefaultLicensePlate, PTCompositeTextView personalDefaultPayment,
      PTCompositeTextView personalEmail, PTCompositeTextView personalName,
      PTCompositeTextView personalPhone, CustomProfilePictureView personalProfileImage,
      CustomPhotoOptionsView pickImageOptionViewPersonal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalDefaultDeleteAccountBtn = personalDefaultDeleteAccountBtn;
    this.personalDefaultLicensePlate = personalDefaultLicensePlate;
    this.personalDefaultPayment = personalDefaultPayment;
    this.personalEmail = personalEmail;
    this.personalName = personalName;
    this.personalPhone = personalPhone;
    this.personalProfileImage = personalProfileImage;
    this.pickImageOptionViewPersonal = pickImageOptionViewPersonal;
  }

  @NonNull
  public static PersonalProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated views are added to root or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; the component is passed on to the binding that the base
    // class creates.
    return ViewDataBinding.<PersonalProfileTabBinding>inflateInternal(inflater, R.layout.personal_profile_tab, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalProfileTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument deprecated overload with a null root and attachToRoot false.
    return ViewDataBinding.<PersonalProfileTabBinding>inflateInternal(inflater, R.layout.personal_profile_tab, null, false, component);
  }

  @NonNull
  public static PersonalProfileTabBinding bind(@NonNull View view) {
    // Wraps views already inflated from personal_profile_tab instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalProfileTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (PersonalProfileTabBinding)bind(component, view, R.layout.personal_profile_tab);
  }
}

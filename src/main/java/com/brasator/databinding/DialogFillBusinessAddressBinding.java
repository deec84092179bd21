/*
 * Gives typed access to the eleven views of the business address dialog, each held in a public
 * final field that the constructor sets once. Callers get an instance in one of two ways: an
 * inflate overload builds the view tree from R.layout.dialog_fill_business_address, or bind wraps
 * a root that is already inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those overloads
 * then call the ViewDataBinding helpers. The class is abstract, so what comes back is a concrete
 * subclass that the data binding library supplies for this layout.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

/**
 * Binding for R.layout.dialog_fill_business_address: the title, the address, city, state and zip
 * code fields with their input layouts, and the country label and spinner.
 */
public abstract class DialogFillBusinessAddressBinding extends ViewDataBinding {
  /**
   * The fields are public and final, so callers read the views directly instead of looking them
   * up. No field can be swapped for another view after construction.
   */
  @NonNull
  public final CustomEditText address;

  @NonNull
  public final CustomTextInputLayout addressTil;

  @NonNull
  public final CustomEditText city;

  @NonNull
  public final CustomTextInputLayout cityTil;

  @NonNull
  public final AppCompatTextView countryLabel;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final CustomEditText state;

  @NonNull
  public final CustomTextInputLayout stateTil;

  @NonNull
  public final CustomEditText zipCode;

  @NonNull
  public final CustomTextInputLayout zipCodeTil;

  /**
   * The views come in alphabetical order of their field names.
   */
  protected DialogFillBusinessAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText address, CustomTextInputLayout addressTil, CustomEditText city,
      CustomTextInputLayout cityTil, AppCompatTextView countryLabel, AppCompatSpinner countrySpinner,
      AppCompatTextView dialogTitle, CustomEditText state, CustomTextInputLayout stateTil,
      CustomEditText zipCode, CustomTextInputLayout zipCodeTil) {
    // The local field count goes to ViewDataBinding as the number of observed fields; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressTil = addressTil;
    this.city = city;
    this.cityTil = cityTil;
    this.countryLabel = countryLabel;
    this.countrySpinner = countrySpinner;
    this.dialogTitle = dialogTitle;
    this.state = state;
    this.stateTil = stateTil;
    this.zipCode = zipCode;
    this.zipCodeTil = zipCodeTil;
  }

  /**
   * With attachToRoot false, a non-null root only lends its layout parameters to the inflated
   * view.
   */
  @NonNull
  public static DialogFillBusinessAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFillBusinessAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to root.
    return ViewDataBinding.<DialogFillBusinessAddressBinding>inflateInternal(inflater, R.layout.dialog_fill_business_address, root, attachToRoot, component);
  }

  /**
   * Inflates a detached tree with the default component. This is the same as inflate(inflater,
   * null, false).
   */
  @NonNull
  public static DialogFillBusinessAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFillBusinessAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller adds the returned root itself.
    return ViewDataBinding.<DialogFillBusinessAddressBinding>inflateInternal(inflater, R.layout.dialog_fill_business_address, null, false, component);
  }

  public static DialogFillBusinessAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The Object component is passed unchanged to ViewDataBinding.bind, and the returned binding is
   * cast to this class.
   */
  @Deprecated
  public static DialogFillBusinessAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_fill_business_address layout.
    return (DialogFillBusinessAddressBinding)bind(component, view, R.layout.dialog_fill_business_address);
  }
}

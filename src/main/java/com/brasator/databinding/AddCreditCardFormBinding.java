/*
 * Declares typed fields for the add_credit_card_form layout: front and back card images, a view
 * flipper, an edit section, and four inputs for holder, number, expiration date and CVC. Each
 * input has a CustomTextInputLayout field named with a Til suffix. The static factories pass
 * R.layout.add_credit_card_form to ViewDataBinding and return its concrete binding.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.text.CustomCreditCardNumberText;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class AddCreditCardFormBinding extends ViewDataBinding {
  @NonNull
  public final ViewFlipper cardFlipper;

  @NonNull
  public final CustomEditText cardHolder;

  @NonNull
  public final CustomTextInputLayout cardHolderTil;

  /**
   * The number field uses CustomCreditCardNumberText, while the other three inputs are
   * CustomEditText.
   */
  @NonNull
  public final CustomCreditCardNumberText cardNumber;

  @NonNull
  public final CustomTextInputLayout cardNumberTil;

  @NonNull
  public final ImageView creditCardBack;

  @NonNull
  public final LinearLayout creditCardEditSection;

  @NonNull
  public final ImageView creditCardFront;

  @NonNull
  public final CustomEditText cvc;

  @NonNull
  public final CustomTextInputLayout cvcTil;

  @NonNull
  public final CustomEditText expirationDate;

  @NonNull
  public final CustomTextInputLayout expirationDateTil;

  /**
   * Twelve view arguments in field-name order, each stored once in a final field.
   */
  protected AddCreditCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFlipper cardFlipper, CustomEditText cardHolder, CustomTextInputLayout cardHolderTil,
      CustomCreditCardNumberText cardNumber, CustomTextInputLayout cardNumberTil,
      ImageView creditCardBack, LinearLayout creditCardEditSection, ImageView creditCardFront,
      CustomEditText cvc, CustomTextInputLayout cvcTil, CustomEditText expirationDate,
      CustomTextInputLayout expirationDateTil) {
    // _localFieldCount sizes the parent's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFlipper = cardFlipper;
    this.cardHolder = cardHolder;
    this.cardHolderTil = cardHolderTil;
    this.cardNumber = cardNumber;
    this.cardNumberTil = cardNumberTil;
    this.creditCardBack = creditCardBack;
    this.creditCardEditSection = creditCardEditSection;
    this.creditCardFront = creditCardFront;
    this.cvc = cvc;
    this.cvcTil = cvcTil;
    this.expirationDate = expirationDate;
    this.expirationDateTil = expirationDateTil;
  }

  @NonNull
  public static AddCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the form is added to root; root may be null.
    return ViewDataBinding.<AddCreditCardFormBinding>inflateInternal(inflater, R.layout.add_credit_card_form, root, attachToRoot, component);
  }

  @NonNull
  public static AddCreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the form unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Overload that takes an explicit component; the returned root has no parent.
    return ViewDataBinding.<AddCreditCardFormBinding>inflateInternal(inflater, R.layout.add_credit_card_form, null, false, component);
  }

  public static AddCreditCardFormBinding bind(@NonNull View view) {
    // Wraps a form root that is already inflated instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCreditCardFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an add_credit_card_form layout.
    return (AddCreditCardFormBinding)bind(component, view, R.layout.add_credit_card_form);
  }
}

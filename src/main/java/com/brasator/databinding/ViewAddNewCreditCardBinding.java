/*
 * Gives typed access to the add-credit-card dialog's views: its title, the card form, the cancel
 * and add buttons inside their row, and a loading indicator. Callers get an instance either by
 * inflating the view_add_new_credit_card layout or by binding a view already inflated from it. The
 * short overloads supply the default component and defer to the deprecated ones that take it
 * explicitly.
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
import com.brasator.view.forms.AddCreditCardForm;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ViewAddNewCreditCardBinding extends ViewDataBinding {

	/**
	 * Takes the views in alphabetical order by field name, not in layout order, so a subclass must
	 * line its array slots up against this list.
	 */
	protected ViewAddNewCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView addCreditCardProgress, AppCompatTextView addNewCardButton, LinearLayout buttonsAddCard, AppCompatTextView cancelButton, AddCreditCardForm creditCardForm, AppCompatTextView dialogTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.addCreditCardProgress = addCreditCardProgress;
		this.addNewCardButton = addNewCardButton;
		this.buttonsAddCard = buttonsAddCard;
		this.cancelButton = cancelButton;
		this.creditCardForm = creditCardForm;
		this.dialogTitle = dialogTitle;
	}

	@NonNull
	public final AVLoadingIndicatorView addCreditCardProgress;
	@NonNull
	public final AppCompatTextView addNewCardButton;
	@NonNull
	public final LinearLayout buttonsAddCard;
	@NonNull
	public final AppCompatTextView cancelButton;
	@NonNull
	public final AddCreditCardForm creditCardForm;
	@NonNull
	public final AppCompatTextView dialogTitle;

	@NonNull
	public static ViewAddNewCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ViewAddNewCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates view_add_new_credit_card into root when attachToRoot is true; otherwise root,
		// which may be null, only provides layout parameters.
		return ((ViewAddNewCreditCardBinding)ViewDataBinding.<ViewAddNewCreditCardBinding>inflateInternal(inflater, R.layout.view_add_new_credit_card, root, attachToRoot, component));
	}
	@NonNull
	public static ViewAddNewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ViewAddNewCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ((ViewAddNewCreditCardBinding)ViewDataBinding.<ViewAddNewCreditCardBinding>inflateInternal(inflater, R.layout.view_add_new_credit_card, null, false, component));
	}
	@NonNull
	public static ViewAddNewCreditCardBinding bind(@NonNull View view) {
		// Expects a view tree that was already inflated from view_add_new_credit_card.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ViewAddNewCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
		return ((ViewAddNewCreditCardBinding)bind(component, view, R.layout.view_add_new_credit_card));
	}

}

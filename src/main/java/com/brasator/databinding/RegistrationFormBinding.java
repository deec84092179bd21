/*
 * Exposes the views of the registration form layout as final fields, so callers reach the name,
 * email and password inputs with their wrapping layouts, the terms checkbox and the two buttons
 * without lookups. Static inflate overloads build a new view tree from the registration_form
 * layout, while the bind overloads attach to a tree that is already inflated. The overloads
 * without a component fill in the default data binding component and forward to the deprecated
 * ones.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.CustomCheckbox;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

public abstract class RegistrationFormBinding extends ViewDataBinding {

	/**
	 * Each view is assigned once here, in alphabetical order by field name rather than layout
	 * order, so a subclass must pass its array slots in exactly this sequence.
	 */
	protected RegistrationFormBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomCheckbox checkboxAgreeTnc, CustomEditText registerEmailInput, CustomTextInputLayout registerEmailLayout, CustomEditText registerFirstNameInput, CustomTextInputLayout registerFirstNameLayout, CustomEditText registerLastNameInput, CustomTextInputLayout registerLastNameLayout, CustomEditText registerPasswordInput, CustomTextInputLayout registerPasswordLayout, TextView returnToLoginButton, AppCompatCheckedTextView signupButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.checkboxAgreeTnc = checkboxAgreeTnc;
		this.registerEmailInput = registerEmailInput;
		this.registerEmailLayout = registerEmailLayout;
		this.registerFirstNameInput = registerFirstNameInput;
		this.registerFirstNameLayout = registerFirstNameLayout;
		this.registerLastNameInput = registerLastNameInput;
		this.registerLastNameLayout = registerLastNameLayout;
		this.registerPasswordInput = registerPasswordInput;
		this.registerPasswordLayout = registerPasswordLayout;
		this.returnToLoginButton = returnToLoginButton;
		this.signupButton = signupButton;
	}

	@NonNull
	public final CustomCheckbox checkboxAgreeTnc;
	@NonNull
	public final CustomEditText registerEmailInput;
	@NonNull
	public final CustomTextInputLayout registerEmailLayout;
	@NonNull
	public final CustomEditText registerFirstNameInput;
	@NonNull
	public final CustomTextInputLayout registerFirstNameLayout;
	@NonNull
	public final CustomEditText registerLastNameInput;
	@NonNull
	public final CustomTextInputLayout registerLastNameLayout;
	@NonNull
	public final CustomEditText registerPasswordInput;
	@NonNull
	public final CustomTextInputLayout registerPasswordLayout;
	@NonNull
	public final TextView returnToLoginButton;
	@NonNull
	public final AppCompatCheckedTextView signupButton;

	@NonNull
	public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ((RegistrationFormBinding)ViewDataBinding.<RegistrationFormBinding>inflateInternal(inflater, R.layout.registration_form, root, attachToRoot, component));
	}
	@NonNull
	public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes no parent, so the inflated root gets no layout parameters from a container and
		// stays detached.
		return ((RegistrationFormBinding)ViewDataBinding.<RegistrationFormBinding>inflateInternal(inflater, R.layout.registration_form, null, false, component));
	}
	@NonNull
	public static RegistrationFormBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static RegistrationFormBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of a tree inflated from registration_form; the layout id tells
		// the binding base which binding class to build for it.
		return ((RegistrationFormBinding)bind(component, view, R.layout.registration_form));
	}

}

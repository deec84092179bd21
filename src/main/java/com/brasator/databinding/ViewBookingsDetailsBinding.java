/*
 * Holds the views of the booking details screen so calling code can fill them and react to them
 * directly. These are the parking image, name and address, the type and rating labels, the price,
 * license and from/until duration fields each paired with an input layout, the subscription
 * labels, and the cancel and floating action buttons. Instances come from inflating
 * view_bookings_details or from binding an existing tree built from it. Overloads that omit the
 * component use the default one and pass through to the deprecated versions.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brasator.R;
import com.brasator.custom.PTSpannableTextView;
import com.brasator.custom.text.CustomEditText;
import com.brasator.custom.text.CustomTextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewBookingsDetailsBinding extends ViewDataBinding {

	/**
	 * Parameters follow alphabetical field-name order, so the two duration edit texts come before
	 * the license and price ones even though price is placed first in the layout; a subclass must
	 * match this order when passing its slots.
	 */
	protected ViewBookingsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cancelButtonContainer, CustomEditText itemBookingDetailsEtDurationFrom, CustomEditText itemBookingDetailsEtDurationUntil, CustomEditText itemBookingDetailsEtLicense, CustomEditText itemBookingDetailsEtPrice, CircleImageView itemBookingDetailsMainParkingImage, PTSpannableTextView itemBookingDetailsParkingNameAddress, AppCompatTextView itemBookingDetailsParkingTypeLabel, AppCompatTextView itemBookingDetailsRating, CustomTextInputLayout itemBookingDetailsTilDurationFrom, CustomTextInputLayout itemBookingDetailsTilDurationUntil, CustomTextInputLayout itemBookingDetailsTilLicense, CustomTextInputLayout itemBookingDetailsTilPrice, AppCompatTextView monthSubscriptionLabel, AppCompatTextView monthSubscriptionNextPayment, AppCompatTextView parkingDurationLabel, AppCompatTextView parkingInfoButton, Button viewBookingDetailsCancelBtn, FloatingActionButton viewBookingDetailsFab) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cancelButtonContainer = cancelButtonContainer;
		this.itemBookingDetailsEtDurationFrom = itemBookingDetailsEtDurationFrom;
		this.itemBookingDetailsEtDurationUntil = itemBookingDetailsEtDurationUntil;
		this.itemBookingDetailsEtLicense = itemBookingDetailsEtLicense;
		this.itemBookingDetailsEtPrice = itemBookingDetailsEtPrice;
		this.itemBookingDetailsMainParkingImage = itemBookingDetailsMainParkingImage;
		this.itemBookingDetailsParkingNameAddress = itemBookingDetailsParkingNameAddress;
		this.itemBookingDetailsParkingTypeLabel = itemBookingDetailsParkingTypeLabel;
		this.itemBookingDetailsRating = itemBookingDetailsRating;
		this.itemBookingDetailsTilDurationFrom = itemBookingDetailsTilDurationFrom;
		this.itemBookingDetailsTilDurationUntil = itemBookingDetailsTilDurationUntil;
		this.itemBookingDetailsTilLicense = itemBookingDetailsTilLicense;
		this.itemBookingDetailsTilPrice = itemBookingDetailsTilPrice;
		this.monthSubscriptionLabel = monthSubscriptionLabel;
		this.monthSubscriptionNextPayment = monthSubscriptionNextPayment;
		this.parkingDurationLabel = parkingDurationLabel;
		this.parkingInfoButton = parkingInfoButton;
		this.viewBookingDetailsCancelBtn = viewBookingDetailsCancelBtn;
		this.viewBookingDetailsFab = viewBookingDetailsFab;
	}

	@NonNull
	public final LinearLayout cancelButtonContainer;
	@NonNull
	public final CustomEditText itemBookingDetailsEtDurationFrom;
	@NonNull
	public final CustomEditText itemBookingDetailsEtDurationUntil;
	@NonNull
	public final CustomEditText itemBookingDetailsEtLicense;
	@NonNull
	public final CustomEditText itemBookingDetailsEtPrice;
	@NonNull
	public final CircleImageView itemBookingDetailsMainParkingImage;
	@NonNull
	public final PTSpannableTextView itemBookingDetailsParkingNameAddress;
	@NonNull
	public final AppCompatTextView itemBookingDetailsParkingTypeLabel;
	@NonNull
	public final AppCompatTextView itemBookingDetailsRating;
	@NonNull
	public final CustomTextInputLayout itemBookingDetailsTilDurationFrom;
	@NonNull
	public final CustomTextInputLayout itemBookingDetailsTilDurationUntil;
	@NonNull
	public final CustomTextInputLayout itemBookingDetailsTilLicense;
	@NonNull
	public final CustomTextInputLayout itemBookingDetailsTilPrice;
	@NonNull
	public final AppCompatTextView monthSubscriptionLabel;
	@NonNull
	public final AppCompatTextView monthSubscriptionNextPayment;
	@NonNull
	public final AppCompatTextView parkingDurationLabel;
	@NonNull
	public final AppCompatTextView parkingInfoButton;
	@NonNull
	public final Button viewBookingDetailsCancelBtn;
	@NonNull
	public final FloatingActionButton viewBookingDetailsFab;

	@NonNull
	public static ViewBookingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates to the four-argument version with DataBindingUtil's default component, which
		// is null unless the app has installed one.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ViewBookingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is true the inflated tree is added to root; when it is false, root
		// only lends layout parameters and may be null.
		return ((ViewBookingsDetailsBinding)ViewDataBinding.<ViewBookingsDetailsBinding>inflateInternal(inflater, R.layout.view_bookings_details, root, attachToRoot, component));
	}
	@NonNull
	public static ViewBookingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ViewBookingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates without a parent, so the root has no layout parameters from a container until
		// the caller adds it to one.
		return ((ViewBookingsDetailsBinding)ViewDataBinding.<ViewBookingsDetailsBinding>inflateInternal(inflater, R.layout.view_bookings_details, null, false, component));
	}
	@NonNull
	public static ViewBookingsDetailsBinding bind(@NonNull View view) {
		// For a view already inflated from view_bookings_details, this returns the typed binding
		// instead of inflating the layout again.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ViewBookingsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id lets the binding base choose the implementation registered for
		// view_bookings_details.
		return ((ViewBookingsDetailsBinding)bind(component, view, R.layout.view_bookings_details));
	}

}

/*
 * Exposes the eighteen views of the info_window_map_marker layout as final typed fields, and
 * supplies static factories that inflate that layout or bind an existing view tree to it. A
 * subclass looks the views up, casts them and hands them to the protected constructor in one fixed
 * order. After that the fields never change. The factories without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass
 * R.layout.info_window_map_marker to the superclass's inflateInternal or bind.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public abstract class InfoWindowMapMarkerBinding extends ViewDataBinding {
    /**
     * The constructor sets each field below exactly once, and each is marked non-null, so callers
     * use it without a null check provided the subclass passed real views.
     */
    @NonNull
    public final android.widget.Button infoWindowMapMarkerBtnBook;
    @NonNull
    public final android.widget.LinearLayout infoWindowMapMarkerContent;
    /**
     * This is the first of four CustomEditText fields. They share one type, so swapping two
     * constructor arguments would still compile but would put the price view in another field.
     */
    @NonNull
    public final com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtPrice;
    @NonNull
    public final com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtRestrictions;
    @NonNull
    public final com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtWorkingHours;
    @NonNull
    public final com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtZoneNumber;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton infoWindowMapMarkerFab;
    /**
     * This label, the rating and restrictionsInfoIcon are all AppCompatTextView, so the same care
     * over argument order applies to them.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoWindowMapMarkerParkingTypeLabel;
    /**
     * The progress indicator's type comes from an outside library, com.wang.avi, so this binding
     * needs that library on the classpath.
     */
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView infoWindowMapMarkerProgress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoWindowMapMarkerRating;
    @NonNull
    public final com.brasator.custom.CustomAmenitiesView infoWindowMapMarkerRestrictionsContainer;
    /**
     * The four CustomTextInputLayout fields carry the same risk as the edit texts: only argument
     * order keeps each layout in its own field.
     */
    @NonNull
    public final com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilPrice;
    @NonNull
    public final com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilRestrictions;
    @NonNull
    public final com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilWorkingHours;
    @NonNull
    public final com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilZoneNumber;
    @NonNull
    public final android.widget.TextView infoWindowMapMarkerTvError;
    @NonNull
    public final com.brasator.custom.ParkingCommonInfoSection parkingCommonInfoSection;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView restrictionsInfoIcon;
    /**
     * Parameters follow the field order above, and a subclass must pass its cast views in exactly
     * this sequence.
     */
    protected InfoWindowMapMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button infoWindowMapMarkerBtnBook
        , android.widget.LinearLayout infoWindowMapMarkerContent
        , com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtPrice
        , com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtRestrictions
        , com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtWorkingHours
        , com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtZoneNumber
        , com.google.android.material.floatingactionbutton.FloatingActionButton infoWindowMapMarkerFab
        , androidx.appcompat.widget.AppCompatTextView infoWindowMapMarkerParkingTypeLabel
        , com.wang.avi.AVLoadingIndicatorView infoWindowMapMarkerProgress
        , androidx.appcompat.widget.AppCompatTextView infoWindowMapMarkerRating
        , com.brasator.custom.CustomAmenitiesView infoWindowMapMarkerRestrictionsContainer
        , com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilPrice
        , com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilRestrictions
        , com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilWorkingHours
        , com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilZoneNumber
        , android.widget.TextView infoWindowMapMarkerTvError
        , com.brasator.custom.ParkingCommonInfoSection parkingCommonInfoSection
        , androidx.appcompat.widget.AppCompatTextView restrictionsInfoIcon
        ) {
        // _localFieldCount goes to the superclass unchanged, and InfoWindowMapMarkerBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
            this.infoWindowMapMarkerBtnBook = infoWindowMapMarkerBtnBook;
            this.infoWindowMapMarkerContent = infoWindowMapMarkerContent;
            this.infoWindowMapMarkerEtPrice = infoWindowMapMarkerEtPrice;
            this.infoWindowMapMarkerEtRestrictions = infoWindowMapMarkerEtRestrictions;
            this.infoWindowMapMarkerEtWorkingHours = infoWindowMapMarkerEtWorkingHours;
            this.infoWindowMapMarkerEtZoneNumber = infoWindowMapMarkerEtZoneNumber;
            this.infoWindowMapMarkerFab = infoWindowMapMarkerFab;
            this.infoWindowMapMarkerParkingTypeLabel = infoWindowMapMarkerParkingTypeLabel;
            this.infoWindowMapMarkerProgress = infoWindowMapMarkerProgress;
            this.infoWindowMapMarkerRating = infoWindowMapMarkerRating;
            this.infoWindowMapMarkerRestrictionsContainer = infoWindowMapMarkerRestrictionsContainer;
            this.infoWindowMapMarkerTilPrice = infoWindowMapMarkerTilPrice;
            this.infoWindowMapMarkerTilRestrictions = infoWindowMapMarkerTilRestrictions;
            this.infoWindowMapMarkerTilWorkingHours = infoWindowMapMarkerTilWorkingHours;
            this.infoWindowMapMarkerTilZoneNumber = infoWindowMapMarkerTilZoneNumber;
            this.infoWindowMapMarkerTvError = infoWindowMapMarkerTvError;
            this.parkingCommonInfoSection = parkingCommonInfoSection;
            this.restrictionsInfoIcon = restrictionsInfoIcon;
    }


    @NonNull
    public static InfoWindowMapMarkerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one, then takes the deprecated
        // path below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InfoWindowMapMarkerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to inflateInternal. With attachToRoot true, the
        // inflated tree is added to root.
        return ViewDataBinding.<InfoWindowMapMarkerBinding>inflateInternal(inflater, R.layout.info_window_map_marker, root, attachToRoot, component);
    }
    @NonNull
    public static InfoWindowMapMarkerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InfoWindowMapMarkerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<InfoWindowMapMarkerBinding>inflateInternal(inflater, R.layout.info_window_map_marker, null, false, component);
    }
    public static InfoWindowMapMarkerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InfoWindowMapMarkerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Hands the layout id to the superclass's bind and casts the result, so the view is
        // expected to come from this layout.
        return (InfoWindowMapMarkerBinding)bind(component, view, R.layout.info_window_map_marker);
    }
}

/*
 * Exposes the thirteen views of the info_window_map_on_street_marker layout as final typed fields,
 * and supplies static factories that inflate that layout or bind an existing view to it. Its
 * fields overlap the marker info window binding, but it has availability, prices and
 * section-number inputs in place of price, working-hours, restrictions and zone-number ones. It
 * has no rating, restrictions container or restrictions icon. A subclass passes the views to the
 * constructor, and the factories go through the default component to inflateInternal or bind with
 * this layout's id.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public abstract class InfoWindowMapOnStreetMarkerBinding extends ViewDataBinding {
    /**
     * The field names repeat those of the marker binding, but the two classes are unrelated types.
     * Code written against one cannot take the other.
     */
    @NonNull
    public final android.widget.Button infoWindowMapMarkerBtnBook;
    @NonNull
    public final android.widget.LinearLayout infoWindowMapMarkerContent;
    /**
     * Three CustomEditText fields share one type, so only constructor argument order keeps the
     * availability, prices and section-number views apart.
     */
    @NonNull
    public final com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtAvailability;
    @NonNull
    public final com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtPrices;
    @NonNull
    public final com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtSectionNumber;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton infoWindowMapMarkerFab;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoWindowMapMarkerParkingTypeLabel;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView infoWindowMapMarkerProgress;
    /**
     * The same holds for the three CustomTextInputLayout fields that follow.
     */
    @NonNull
    public final com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilAvailability;
    @NonNull
    public final com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilPrices;
    @NonNull
    public final com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilSectionNumber;
    @NonNull
    public final android.widget.TextView infoWindowMapMarkerTvError;
    @NonNull
    public final com.brasator.custom.ParkingCommonInfoSection parkingCommonInfoSection;
    /**
     * A subclass must supply the views in this exact order, and no parameter is checked for null
     * here.
     */
    protected InfoWindowMapOnStreetMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button infoWindowMapMarkerBtnBook
        , android.widget.LinearLayout infoWindowMapMarkerContent
        , com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtAvailability
        , com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtPrices
        , com.brasator.custom.text.CustomEditText infoWindowMapMarkerEtSectionNumber
        , com.google.android.material.floatingactionbutton.FloatingActionButton infoWindowMapMarkerFab
        , androidx.appcompat.widget.AppCompatTextView infoWindowMapMarkerParkingTypeLabel
        , com.wang.avi.AVLoadingIndicatorView infoWindowMapMarkerProgress
        , com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilAvailability
        , com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilPrices
        , com.brasator.custom.text.CustomTextInputLayout infoWindowMapMarkerTilSectionNumber
        , android.widget.TextView infoWindowMapMarkerTvError
        , com.brasator.custom.ParkingCommonInfoSection parkingCommonInfoSection
        ) {
        // The superclass constructor runs first, then each final field is assigned once from its
        // matching argument.
        super(_bindingComponent, _root, _localFieldCount);
            this.infoWindowMapMarkerBtnBook = infoWindowMapMarkerBtnBook;
            this.infoWindowMapMarkerContent = infoWindowMapMarkerContent;
            this.infoWindowMapMarkerEtAvailability = infoWindowMapMarkerEtAvailability;
            this.infoWindowMapMarkerEtPrices = infoWindowMapMarkerEtPrices;
            this.infoWindowMapMarkerEtSectionNumber = infoWindowMapMarkerEtSectionNumber;
            this.infoWindowMapMarkerFab = infoWindowMapMarkerFab;
            this.infoWindowMapMarkerParkingTypeLabel = infoWindowMapMarkerParkingTypeLabel;
            this.infoWindowMapMarkerProgress = infoWindowMapMarkerProgress;
            this.infoWindowMapMarkerTilAvailability = infoWindowMapMarkerTilAvailability;
            this.infoWindowMapMarkerTilPrices = infoWindowMapMarkerTilPrices;
            this.infoWindowMapMarkerTilSectionNumber = infoWindowMapMarkerTilSectionNumber;
            this.infoWindowMapMarkerTvError = infoWindowMapMarkerTvError;
            this.parkingCommonInfoSection = parkingCommonInfoSection;
    }


    @NonNull
    public static InfoWindowMapOnStreetMarkerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and goes to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InfoWindowMapOnStreetMarkerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the parent and attach choice through. With attachToRoot false, the parent is used
        // only for layout parameters.
        return ViewDataBinding.<InfoWindowMapOnStreetMarkerBinding>inflateInternal(inflater, R.layout.info_window_map_on_street_marker, root, attachToRoot, component);
    }
    @NonNull
    public static InfoWindowMapOnStreetMarkerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InfoWindowMapOnStreetMarkerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root element's layout parameters are not applied and
        // the caller must attach the view.
        return ViewDataBinding.<InfoWindowMapOnStreetMarkerBinding>inflateInternal(inflater, R.layout.info_window_map_on_street_marker, null, false, component);
    }
    public static InfoWindowMapOnStreetMarkerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InfoWindowMapOnStreetMarkerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the superclass's result for this layout id, so the view is expected to be this
        // layout's root.
        return (InfoWindowMapOnStreetMarkerBinding)bind(component, view, R.layout.info_window_map_on_street_marker);
    }
}

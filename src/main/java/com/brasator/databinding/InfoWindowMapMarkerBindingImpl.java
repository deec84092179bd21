/*
 * Builds the concrete binding for the marker info window. mapBindings fills a 19-slot array from
 * the root using the static id table, and the constructor casts each slot to its view type and
 * hands the views to the parent in its parameter order. The rebind machinery then runs with
 * nothing to apply. A single dirty-flag word, guarded by synchronized blocks on this object, is
 * set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class InfoWindowMapMarkerBindingImpl extends InfoWindowMapMarkerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of this table, not the parent's constructor order. Slot 0
        // is kept for the root, so the eighteen ids use slots 1 through 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_window_map_marker_content, 1);
        sViewsWithIds.put(R.id.info_window_map_marker_parking_type_label, 2);
        sViewsWithIds.put(R.id.info_window_map_marker_rating, 3);
        sViewsWithIds.put(R.id.parking_common_info_section, 4);
        sViewsWithIds.put(R.id.info_window_map_marker_til_price, 5);
        sViewsWithIds.put(R.id.info_window_map_marker_et_price, 6);
        sViewsWithIds.put(R.id.info_window_map_marker_til_working_hours, 7);
        sViewsWithIds.put(R.id.info_window_map_marker_et_working_hours, 8);
        sViewsWithIds.put(R.id.info_window_map_marker_til_restrictions, 9);
        sViewsWithIds.put(R.id.info_window_map_marker_et_restrictions, 10);
        sViewsWithIds.put(R.id.info_window_map_marker_restrictions_container, 11);
        sViewsWithIds.put(R.id.restrictions_info_icon, 12);
        sViewsWithIds.put(R.id.info_window_map_marker_til_zone_number, 13);
        sViewsWithIds.put(R.id.info_window_map_marker_et_zone_number, 14);
        sViewsWithIds.put(R.id.info_window_map_marker_btn_book, 15);
        sViewsWithIds.put(R.id.info_window_map_marker_progress, 16);
        sViewsWithIds.put(R.id.info_window_map_marker_tv_error, 17);
        sViewsWithIds.put(R.id.info_window_map_marker_fab, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InfoWindowMapMarkerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the eighteen mapped views, so a new id would need a higher slot
        // and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private InfoWindowMapMarkerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the parent's order. For example, the book button's id maps
        // to 15, so bindings[15] is the first argument, while slot 1, the content layout, is the
        // second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.brasator.custom.text.CustomEditText) bindings[6]
            , (com.brasator.custom.text.CustomEditText) bindings[10]
            , (com.brasator.custom.text.CustomEditText) bindings[8]
            , (com.brasator.custom.text.CustomEditText) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.brasator.custom.CustomAmenitiesView) bindings[11]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[5]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[9]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[7]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (com.brasator.custom.ParkingCommonInfoSection) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // The root is a RelativeLayout, unlike the LinearLayout roots of the form and tab pager
        // bindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 after construction, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No field receives the value, and true is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole binding pass, as no view receives data here.
            mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

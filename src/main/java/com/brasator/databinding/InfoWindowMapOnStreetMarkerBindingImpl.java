/*
 * Binds the views of the on-street marker info window layout. The constructor resolves the root
 * and thirteen id-bearing views into a fourteen-slot array, passes them to the base class as typed
 * fields, tags the root and marks the binding dirty. mDirtyFlags is guarded by this object's lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. No variables
 * or observable fields are tracked.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class InfoWindowMapOnStreetMarkerBindingImpl extends InfoWindowMapOnStreetMarkerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take slots 1 through 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info_window_map_marker_content, 1);
        sViewsWithIds.put(R.id.info_window_map_marker_parking_type_label, 2);
        sViewsWithIds.put(R.id.parking_common_info_section, 3);
        sViewsWithIds.put(R.id.info_window_map_marker_til_prices, 4);
        sViewsWithIds.put(R.id.info_window_map_marker_et_prices, 5);
        sViewsWithIds.put(R.id.info_window_map_marker_til_availability, 6);
        sViewsWithIds.put(R.id.info_window_map_marker_et_availability, 7);
        sViewsWithIds.put(R.id.info_window_map_marker_til_section_number, 8);
        sViewsWithIds.put(R.id.info_window_map_marker_et_section_number, 9);
        sViewsWithIds.put(R.id.info_window_map_marker_btn_book, 10);
        sViewsWithIds.put(R.id.info_window_map_marker_progress, 11);
        sViewsWithIds.put(R.id.info_window_map_marker_tv_error, 12);
        sViewsWithIds.put(R.id.info_window_map_marker_fab, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public InfoWindowMapOnStreetMarkerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 14 is one root slot plus the 13 id slots; mapBindings walks root and fills the
        // array using those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private InfoWindowMapOnStreetMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's parameter order, not in slot order: the book button
        // sits in slot 10 but is passed first. The 0 means there are no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.brasator.custom.text.CustomEditText) bindings[7]
            , (com.brasator.custom.text.CustomEditText) bindings[5]
            , (com.brasator.custom.text.CustomEditText) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[11]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[6]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[4]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.brasator.custom.ParkingCommonInfoSection) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read on the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flag value with the single 0x1 bit and schedules the
        // first rebind.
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
            // Any nonzero bit means a rebind is still pending; the read holds the same lock as the
            // writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to write to the views, so a rebind only clears the
        // bits, and hasPendingBindings stays false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Provides the concrete binding for the full parking description layout. It finds the layout's
 * views once, hands them to the abstract parent, and runs a rebind cycle that writes nothing to
 * any view. The public constructor asks mapBindings to walk the root and fill a 24-slot array
 * using the indices in sViewsWithIds, and the private constructor casts each slot to its field
 * type. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewFullParkingDescriptionBindingImpl extends ViewFullParkingDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 23 and leaving slot 0
     * for the root. For example, R.id.counter maps to 6, so bindings[6] is cast to TextView and
     * passed where the parent expects counter. Adding a view means adding an id here, raising the
     * 24 passed to mapBindings, and extending the cast list in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings only resolves views found directly by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parking_rating, 1);
        sViewsWithIds.put(R.id.info_window_map_marker_parking_type_label, 2);
        sViewsWithIds.put(R.id.info_window_map_marker_rating, 3);
        sViewsWithIds.put(R.id.circle_button_with_counter, 4);
        sViewsWithIds.put(R.id.main_parking_image, 5);
        sViewsWithIds.put(R.id.counter, 6);
        sViewsWithIds.put(R.id.info_window_map_marker_parking_name_address, 7);
        sViewsWithIds.put(R.id.info_window_map_marker_til_price, 8);
        sViewsWithIds.put(R.id.info_window_map_marker_et_price, 9);
        sViewsWithIds.put(R.id.info_window_map_marker_til_working_hours, 10);
        sViewsWithIds.put(R.id.info_window_map_marker_et_working_hours, 11);
        sViewsWithIds.put(R.id.info_window_map_marker_til_restrictions, 12);
        sViewsWithIds.put(R.id.info_window_map_marker_et_restrictions, 13);
        sViewsWithIds.put(R.id.info_window_map_marker_restrictions_container, 14);
        sViewsWithIds.put(R.id.restrictions_info_icon, 15);
        sViewsWithIds.put(R.id.info_window_map_marker_til_zone_number, 16);
        sViewsWithIds.put(R.id.info_window_map_marker_et_zone_number, 17);
        sViewsWithIds.put(R.id.about_parking_label, 18);
        sViewsWithIds.put(R.id.about_parking_text, 19);
        sViewsWithIds.put(R.id.cancelation_parking_label, 20);
        sViewsWithIds.put(R.id.cancelation_parking_text, 21);
        sViewsWithIds.put(R.id.shuttle_info_parking_label, 22);
        sViewsWithIds.put(R.id.shuttle_info_parking_text, 23);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    
    public ViewFullParkingDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the 23 ids in sViewsWithIds plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewFullParkingDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count means no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.brasator.custom.PTExpandableTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.brasator.custom.PTExpandableTextView) bindings[21]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.brasator.custom.text.CustomEditText) bindings[9]
            , (com.brasator.custom.text.CustomEditText) bindings[13]
            , (com.brasator.custom.text.CustomEditText) bindings[11]
            , (com.brasator.custom.text.CustomEditText) bindings[17]
            , (com.brasator.custom.PTSpannableTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.brasator.custom.CustomAmenitiesView) bindings[14]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[8]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[12]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[10]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[16]
            , (com.brasator.custom.CustomParkingPictureView) bindings[5]
            , (android.widget.RatingBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.brasator.custom.PTExpandableTextView) bindings[23]
            );
        // Slot 0 is the root LinearLayout, and its tag is cleared once mapping has used it.
        // setRootTag then records this binding on the root so it can be looked up from that view
        // later.
        this.infoWindowMapMarkerContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's own lock, the same lock that hasPendingBindings
        // and executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment invalidateAll runs until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and the method always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work done here, so a rebind leaves every view as it is.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

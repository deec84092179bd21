/*
 * Wires up item_parking_in_progress. The id table places the type label, info section and two time
 * views in slots 1 to 4, with slot 0 holding the root LinearLayout, and the constructor casts and
 * passes them up. Variable id 10 reaches setParkingInProgressData through setVariable. The
 * dirty-flag field reports pending work from construction until executeBindings clears it.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ItemParkingInProgressBindingImpl extends ItemParkingInProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root. R.id.parking_progress_time_span maps
        // to 4, the last slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_parking_progress_type_label, 1);
        sViewsWithIds.put(R.id.parking_common_info_section, 2);
        sViewsWithIds.put(R.id.parking_progress_time_description, 3);
        sViewsWithIds.put(R.id.parking_progress_time_span, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemParkingInProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemParkingInProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed (count 0). Here slot order and parameter order coincide, running 1
        // to 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.brasator.custom.ParkingCommonInfoSection) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout-supplied tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Ensures a rebind is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps mDirtyFlags consistent between this method, hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type under id 10 throws a
        // ClassCastException.
        if (10 == variableId) {
            setParkingInProgressData((com.brasator.api.response.ParkingInProgress) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParkingInProgressData(@Nullable com.brasator.api.response.ParkingInProgress ParkingInProgressData) {
        // Stores the reference alone, leaving the dirty flag as it was.
        this.mParkingInProgressData = ParkingInProgressData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

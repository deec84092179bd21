/*
 * Concrete binding for the current-reservations item layout. It walks the view tree once into an
 * array, casts the slots into the parent's typed fields, and tracks pending work in the
 * mDirtyFlags word. invalidateAll, hasPendingBindings and executeBindings each touch that word
 * under the instance lock. Storing the data object does not mark anything dirty, so
 * executeBindings only clears the flags.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.api.response.OwnerParkingInProgress;

public class ItemOwnerCurrentReservationsMainBindingImpl extends ItemOwnerCurrentReservationsMainBinding {

    /**
     * Null because this layout pulls in no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so ids
        // start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_bookings_parking_type_label, 1);
        sViewsWithIds.put(R.id.parking_common_info_section, 2);
        sViewsWithIds.put(R.id.item_bookings_til_plate, 3);
        sViewsWithIds.put(R.id.item_bookings_et_plate, 4);
        sViewsWithIds.put(R.id.item_bookings_til_duration_from, 5);
        sViewsWithIds.put(R.id.item_bookings_et_duration_from, 6);
        sViewsWithIds.put(R.id.item_bookings_til_duration_until, 7);
        sViewsWithIds.put(R.id.item_bookings_et_duration_until, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOwnerCurrentReservationsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus the eight views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOwnerCurrentReservationsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // bindings[6] is passed first as the duration-from edit text. The local field count of 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.brasator.custom.text.CustomEditTextNoLine) bindings[6]
            , (com.brasator.custom.text.CustomEditTextNoLine) bindings[8]
            , (com.brasator.custom.text.CustomEditTextNoLine) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[5]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[7]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[3]
            , (com.brasator.custom.ParkingCommonInfoSection) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending work.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value 10 is the only variable id this binding accepts. Any other id returns false,
        // so the caller learns the variable does not belong here.
        if (10 == variableId) {
            setParkingInProgressData((OwnerParkingInProgress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParkingInProgressData(@Nullable OwnerParkingInProgress ParkingInProgressData) {
        // Only stores the value. No flag is set and no rebind is requested.
        this.mParkingInProgressData = ParkingInProgressData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

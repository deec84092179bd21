/*
 * Binds a booking row. The constructor resolves the root and eight id-bearing views into a
 * nine-slot array, passes them in the base constructor's order, tags the root and requests a first
 * rebind. Variable id 2 goes to setBookingData, which keeps the booking in the base field.
 * mDirtyFlags, guarded by this object's lock, records whether a rebind is pending.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ItemBookingsMainBindingImpl extends ItemBookingsMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each input layout takes the slot just before its edit field: plate layout 3 and plate field
     * 4, and likewise 5/6 and 7/8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_bookings_parking_type_label, 1);
        sViewsWithIds.put(R.id.parking_common_info_section, 2);
        sViewsWithIds.put(R.id.item_bookings_til_plate, 3);
        sViewsWithIds.put(R.id.item_bookings_et_plate, 4);
        sViewsWithIds.put(R.id.item_bookings_til_duration_from, 5);
        sViewsWithIds.put(R.id.item_bookings_et_duration_from, 6);
        sViewsWithIds.put(R.id.item_bookings_til_duration_until, 7);
        sViewsWithIds.put(R.id.item_bookings_et_duration_until, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBookingsMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBookingsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: the duration-from field in slot 6 is passed first and the
        // plate field in slot 4 third, matching the base parameter list.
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
        // Clears the tag left on the root for the layout lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // setVariable(2, booking) stores the booking and returns true; any other id returns false
        // and leaves mBookingData unchanged.
        boolean variableSet = true;
        // variable id of bookingData
        if (2 == variableId) {
            setBookingData((com.brasator.api.response.booking.BookingResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookingData(@Nullable com.brasator.api.response.booking.BookingResponse BookingData) {
        this.mBookingData = BookingData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every dirty bit, ending the pending state that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements ItemOwnerBookingViewBinding by finding nine child views by id in an inflated root and
 * tracking pending work in mDirtyFlags. mapBindings fills a ten-slot array: slot 0 holds the root
 * LinearLayout and slots 1 to 9 follow sViewsWithIds. The private constructor casts the slots into
 * the superclass fields in parameter order and invalidates the binding. setVariable forwards the
 * recognised id to setBookingData, while invalidateAll, hasPendingBindings and executeBindings
 * share the flag word under the object's lock.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ItemOwnerBookingViewBindingImpl extends ItemOwnerBookingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_bookings_parking_type_label, 1);
        sViewsWithIds.put(R.id.item_bookings_til_plate, 2);
        sViewsWithIds.put(R.id.item_bookings_et_plate, 3);
        sViewsWithIds.put(R.id.item_bookings_til_space, 4);
        sViewsWithIds.put(R.id.item_bookings_et_space, 5);
        sViewsWithIds.put(R.id.item_bookings_til_duration_from, 6);
        sViewsWithIds.put(R.id.item_bookings_et_duration_from, 7);
        sViewsWithIds.put(R.id.item_bookings_til_duration_until, 8);
        sViewsWithIds.put(R.id.item_bookings_et_duration_until, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemOwnerBookingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemOwnerBookingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                            View root,
                                            Object[] bindings) {
        // Slots are picked to match the superclass parameter order, not the registration order.
        // The first argument, the duration-from edit text, comes from slot 7. The parking-type
        // label, the fifth argument, comes from slot 1.
        super(bindingComponent, root, 0, (com.brasator.custom.text.CustomEditTextNoLine) bindings[7]
                , (com.brasator.custom.text.CustomEditTextNoLine) bindings[9]
                , (com.brasator.custom.text.CustomEditTextNoLine) bindings[3]
                , (com.brasator.custom.text.CustomEditTextNoLine) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.brasator.custom.text.CustomTextInputLayout) bindings[6]
                , (com.brasator.custom.text.CustomTextInputLayout) bindings[8]
                , (com.brasator.custom.text.CustomTextInputLayout) bindings[2]
                , (com.brasator.custom.text.CustomTextInputLayout) bindings[4]
        );
        // Slot 0 is the root, which has no entry in sViewsWithIds.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings read; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Begins dirty so the first rebind is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Discards earlier bits, including the all-ones start value, and leaves exactly one
            // bit set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings sets the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only variable id 2; any other id returns false and changes nothing. A
        // non-BookingResponse object makes the cast throw ClassCastException, while null is
        // accepted.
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
        // Only replaces the stored reference; no dirty bit or rebind request follows.
        this.mBookingData = BookingData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, consistent with the zero local fields passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the word ends the pending state; no view content is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

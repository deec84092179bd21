/*
 * Concrete binding for the offstreet pay layout. It locates views but never writes data into them.
 * The constructor has mapBindings fill a 28-slot array using the id table, casts each slot into
 * the superclass fields, clears the root's tag and attaches the binding to the root. With no
 * observed fields, the dirty-flag cycle uses a single bit: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewPayOffstreetBindingImpl extends ViewPayOffstreetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to resolve.
        sIncludes = null;
        // Ids map to slots 1 through 27, and slot 0 is the root, which is not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parking_type_label, 1);
        sViewsWithIds.put(R.id.parking_common_info_section, 2);
        sViewsWithIds.put(R.id.view_pay_offstreet_til_license_plate, 3);
        sViewsWithIds.put(R.id.view_pay_offstreet_et_license_plate, 4);
        sViewsWithIds.put(R.id.parking_stay_label, 5);
        sViewsWithIds.put(R.id.view_pay_offstreet_til_start_time, 6);
        sViewsWithIds.put(R.id.view_pay_offstreet_et_start_time, 7);
        sViewsWithIds.put(R.id.view_pay_offstreet_til_duration, 8);
        sViewsWithIds.put(R.id.view_pay_offstreet_et_duration, 9);
        sViewsWithIds.put(R.id.booking_details, 10);
        sViewsWithIds.put(R.id.amount_placeholder, 11);
        sViewsWithIds.put(R.id.amount_due_label, 12);
        sViewsWithIds.put(R.id.amount_due, 13);
        sViewsWithIds.put(R.id.discount_code_button, 14);
        sViewsWithIds.put(R.id.offstreet_success_message, 15);
        sViewsWithIds.put(R.id.thank_you_message, 16);
        sViewsWithIds.put(R.id.payment_completed_message, 17);
        sViewsWithIds.put(R.id.payment_notice_message, 18);
        sViewsWithIds.put(R.id.rate_parking_message, 19);
        sViewsWithIds.put(R.id.rating_bar_offstreet, 20);
        sViewsWithIds.put(R.id.pay_button_placeholder, 21);
        sViewsWithIds.put(R.id.view_pay_offstreet_btn, 22);
        sViewsWithIds.put(R.id.credit_card_info, 23);
        sViewsWithIds.put(R.id.change_credit_card, 24);
        sViewsWithIds.put(R.id.ok_button_placeholder, 25);
        sViewsWithIds.put(R.id.view_ok_offstreet_btn, 26);
        sViewsWithIds.put(R.id.leave_offstreet_btn, 27);
    }
    /**
     * Root LinearLayout taken from slot 0; it is used only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;

    public ViewPayOffstreetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be one larger than the highest slot in sViewsWithIds: slot 27 needs 28
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ViewPayOffstreetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches an onFieldChange that never reports a change; the
        // casts pick views by slot number and must stay in step with the id table.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[25]
            , (com.brasator.custom.ParkingCommonInfoSection) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.RatingBar) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[22]
            , (com.brasator.custom.text.CustomEditText) bindings[9]
            , (com.brasator.custom.text.CustomEditText) bindings[4]
            , (com.brasator.custom.text.CustomEditText) bindings[7]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[8]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[3]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the single dirty bit, so a rebind is scheduled even though there is nothing to
        // bind.
        invalidateAll();
    }

    /**
     * Resets the flags to just 0x1, so hasPendingBindings stays true until the next
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from construction or invalidateAll until executeBindings zeroes the
     * flags.
     */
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
            return variableSet;
    }

    /**
     * No field is ever registered, so every notification is answered with no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Clearing the flags under the lock is the whole pass; no view is written here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Connects an inflated credit-card form layout to its binding fields. A fixed id table tells
 * mapBindings which slot of a 13-entry array each view lands in, and the private constructor casts
 * those slots into the fields the parent class declares. The layout has no variables or observed
 * fields, so rebinding only sets and clears one dirty bit: invalidateAll raises it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class AddCreditCardFormBindingImpl extends AddCreditCardFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so the twelve ids take slots 1 through 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_flipper, 1);
        sViewsWithIds.put(R.id.credit_card_front, 2);
        sViewsWithIds.put(R.id.credit_card_back, 3);
        sViewsWithIds.put(R.id.credit_card_edit_section, 4);
        sViewsWithIds.put(R.id.card_holder_til, 5);
        sViewsWithIds.put(R.id.card_holder, 6);
        sViewsWithIds.put(R.id.card_number_til, 7);
        sViewsWithIds.put(R.id.card_number, 8);
        sViewsWithIds.put(R.id.expiration_date_til, 9);
        sViewsWithIds.put(R.id.expiration_date, 10);
        sViewsWithIds.put(R.id.cvc_til, 11);
        sViewsWithIds.put(R.id.cvc, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public AddCreditCardFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids in sViewsWithIds; it must exceed the highest
        // slot used, which is 12 for cvc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddCreditCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must agree with sViewsWithIds. For example, slot 6 (card_holder) is cast to
        // CustomEditText, while slot 5, its card_holder_til, is a CustomTextInputLayout. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ViewFlipper) bindings[1]
            , (com.brasator.custom.text.CustomEditText) bindings[6]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[5]
            , (com.brasator.custom.text.CustomCreditCardNumberText) bindings[8]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.brasator.custom.text.CustomEditText) bindings[12]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[11]
            , (com.brasator.custom.text.CustomEditText) bindings[10]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, so this brings mDirtyFlags down to
        // exactly 1 and queues the first rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so running the bindings only marks them done, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements ItemHistoryBinding by resolving ten child views by id from an inflated item_history
 * root and tracking pending work in the dirty-flag word mDirtyFlags. The public constructor calls
 * mapBindings, which fills an eleven-slot array: slot 0 is the root LinearLayout and slots 1 to 10
 * follow sViewsWithIds. The private constructor casts those slots into the superclass fields and
 * marks the binding dirty. setVariable routes by id to setHistoryResponse. invalidateAll,
 * hasPendingBindings and executeBindings all read or write mDirtyFlags under the object's own
 * lock.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Every slot number must stay below the
     * size of 11 that is passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_history_parking_type_til, 1);
        sViewsWithIds.put(R.id.item_history_parking_info_et, 2);
        sViewsWithIds.put(R.id.item_history_billing_til, 3);
        sViewsWithIds.put(R.id.item_history_billing_et, 4);
        sViewsWithIds.put(R.id.item_history_card_til, 5);
        sViewsWithIds.put(R.id.item_history_card_et, 6);
        sViewsWithIds.put(R.id.item_history_price_til, 7);
        sViewsWithIds.put(R.id.item_history_price_et, 8);
        sViewsWithIds.put(R.id.item_history_order_til, 9);
        sViewsWithIds.put(R.id.item_history_order_et, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // billing EditText comes first and is read from slot 4, where item_history_billing_et was
        // registered, and its layout comes next from slot 3. Zero local fields are declared.
        super(bindingComponent, root, 0, (com.brasator.custom.text.CustomEditText) bindings[4],
                (com.brasator.custom.text.CustomTextInputLayout) bindings[3]
                , (com.brasator.custom.text.CustomEditText) bindings[6]
                , (com.brasator.custom.text.CustomTextInputLayout) bindings[5]
                , (com.brasator.custom.text.CustomEditText) bindings[10]
                , (com.brasator.custom.text.CustomTextInputLayout) bindings[9]
                , (com.brasator.custom.text.CustomEditText) bindings[2]
                , (com.brasator.custom.text.CustomTextInputLayout) bindings[1]
                , (com.brasator.custom.text.CustomEditText) bindings[8]
                , (com.brasator.custom.text.CustomTextInputLayout) bindings[7]
        );
        // Slot 0 holds the layout root, which has no entry in sViewsWithIds.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then records this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the first rebind is scheduled as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites whatever bits were set, including the all-ones start value. Any nonzero
            // value counts as pending.
            mDirtyFlags = 0x2L;
        }
        // Called after the lock is released; it schedules executeBindings, which resets the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has set the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled; any other id returns false and leaves the binding
        // unchanged. The cast accepts null but throws ClassCastException for an object of another
        // type.
        if (6 == variableId) {
            setHistoryResponse((com.brasator.api.response.HistoryResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHistoryResponse(@Nullable com.brasator.api.response.HistoryResponse HistoryResponse) {
        // Only stores the reference; no flag is set here and no rebind is requested.
        this.mHistoryResponse = HistoryResponse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, matching the zero local fields passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit, after which hasPendingBindings returns false; no view
            // property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

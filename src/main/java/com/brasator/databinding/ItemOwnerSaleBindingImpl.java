/*
 * Concrete binding for the owner sale item layout. It maps the tree into an eleven-slot array,
 * passes the typed views up to the parent, and keeps a single dirty-flag word guarded by the
 * instance lock. Setting the OwnerSale value only records it. executeBindings writes nothing to
 * the views and just resets the flags to zero.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.api.entity.OwnerSale;

public class ItemOwnerSaleBindingImpl extends ItemOwnerSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, hence null.
        sIncludes = null;
        // Each id gets a slot from 1 to 10, with slot 0 left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parking_name, 1);
        sViewsWithIds.put(R.id.owner_sale_date, 2);
        sViewsWithIds.put(R.id.owner_sale_price_til, 3);
        sViewsWithIds.put(R.id.owner_sale_price_et, 4);
        sViewsWithIds.put(R.id.owner_sale_plate_til, 5);
        sViewsWithIds.put(R.id.owner_sale_plate_et, 6);
        sViewsWithIds.put(R.id.owner_sale_commission_til, 7);
        sViewsWithIds.put(R.id.owner_sale_commission_et, 8);
        sViewsWithIds.put(R.id.owner_sale_profit_til, 9);
        sViewsWithIds.put(R.id.owner_sale_profit_et, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOwnerSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is the root plus the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOwnerSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent signature, not the slot numbers. The first argument is
        // bindings[8], the commission edit text, and the last is bindings[1], the parking name.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag used to find the root while mapping.
        this.mboundView0.setTag(null);
        // Links this binding to root for later bind lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero word means a rebind is due.
                mDirtyFlags = 0x2L;
        }
        // Queues executeBindings instead of running it now.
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
        // Only variable id 8 is handled here. For any other id false is returned and nothing is
        // stored.
        if (8 == variableId) {
            setOwnerSaleResponse((OwnerSale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOwnerSaleResponse(@Nullable OwnerSale OwnerSaleResponse) {
        // Stores the value without dirtying or rebinding.
        this.mOwnerSaleResponse = OwnerSaleResponse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to zero makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

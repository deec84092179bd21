/*
 * Fills the business profile tab binding from an inflated view tree. The id table places four
 * composite text views in slots 1 to 4 of a five-slot array, and the root LinearLayout in slot 0
 * becomes mainBusinessProfileInfo itself. Rebinding state is one dirty bit that the constructor
 * raises and executeBindings clears, since no data is bound.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class BusinessProfileTabBindingImpl extends BusinessProfileTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the casts in the private constructor; slot 0 is reserved
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.business_company_name, 1);
        sViewsWithIds.put(R.id.business_company_address, 2);
        sViewsWithIds.put(R.id.business_default_payment, 3);
        sViewsWithIds.put(R.id.business_default_license_plate, 4);
    }

    public BusinessProfileTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusinessProfileTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the address is slot 2 and the name slot
        // 1, the reverse of the table's listing order.
        super(bindingComponent, root, 0
            , (com.brasator.custom.PTCompositeTextView) bindings[2]
            , (com.brasator.custom.PTCompositeTextView) bindings[1]
            , (com.brasator.custom.PTCompositeTextView) bindings[4]
            , (com.brasator.custom.PTCompositeTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Here the root is the public mainBusinessProfileInfo rather than a private field, so its
        // tag is cleared through that field.
        this.mainBusinessProfileInfo.setTag(null);
        setRootTag(root);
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
        // This is true from construction until the first executeBindings, and again after each
        // invalidateAll.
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
            // Clearing under the same lock invalidateAll uses keeps the set, the check and the
            // reset consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

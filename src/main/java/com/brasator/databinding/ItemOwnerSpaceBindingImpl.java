/*
 * Concrete binding for the owner space item layout. It maps six view slots, passes the five typed
 * views to the parent, and tracks pending work in mDirtyFlags under the instance lock. The stored
 * OwnerSpace value never reaches the views, because executeBindings only clears the flags.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.api.entity.OwnerSpace;

public class ItemOwnerSpaceBindingImpl extends ItemOwnerSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Slots run from 1 to 5, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_name, 1);
        sViewsWithIds.put(R.id.owner_space_status_til, 2);
        sViewsWithIds.put(R.id.owner_space_status_et, 3);
        sViewsWithIds.put(R.id.owner_published_label, 4);
        sViewsWithIds.put(R.id.owner_published_switch, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOwnerSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOwnerSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order. For example, the published label is bindings[4],
        // yet it is passed first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag left for mapping.
        this.mboundView0.setTag(null);
        // Ties this binding to root so bind can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks pending work.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings.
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
        // Variable id 9 is the only one accepted. Other ids return false.
        if (9 == variableId) {
            setOwnerSpaceResponse((OwnerSpace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOwnerSpaceResponse(@Nullable OwnerSpace OwnerSpaceResponse) {
        // Records the value only, with no dirty flag and no rebind.
        this.mOwnerSpaceResponse = OwnerSpaceResponse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero means nothing pending until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

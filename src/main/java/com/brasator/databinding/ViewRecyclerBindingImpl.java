/*
 * Implements the view_recycler binding by finding its views by id in one pass and tracking whether
 * a rebind is pending. The constructor maps the view tree into an array, hands slots 1 and 2 to
 * the parent's fields, tags the root and marks the binding dirty. executeBindings later clears
 * that mark. The binding holds no variables or observed fields, so the flag only switches between
 * set and clear.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewRecyclerBindingImpl extends ViewRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // is why 3 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_recycler_rec, 1);
        sViewsWithIds.put(R.id.view_recycler_tv_empty, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ViewRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 3; for example, the view with
        // R.id.view_recycler_rec ends up in bindings[1] and is cast to RecyclerViewEmptySupport.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brasator.custom.recycler.RecyclerViewEmptySupport) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag runs; if rootLayout is the same view as root,
        // swapping these two lines would erase the tag that setRootTag writes.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1 and requests a rebind, so hasPendingBindings
        // returns true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables to store, every id is reported as handled and the value is
            // dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll and hasPendingBindings, so writes and reads of
            // the flag do not interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

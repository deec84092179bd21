/*
 * Implements the view_scanner binding by mapping the root and two views with ids into a three-slot
 * array. The private constructor passes slot 2 as the instruction text and slot 1 as the holder,
 * tags the root and marks the binding dirty. executeBindings then clears the flag and binds
 * nothing more. The flag is accessed only while holding this instance's lock.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewScannerBindingImpl extends ViewScannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The holder takes slot 1 and the instructions slot 2, leaving slot 0 for the root and
        // giving the 3 slots used below.
        sViewsWithIds.put(R.id.scanner_holder, 1);
        sViewsWithIds.put(R.id.activity_simple_scanner_tv_instructions, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewScannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk over root fills the array; the view with R.id.scanner_holder ends up in
        // bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is text then holder, so the slots read are 2 then 1, the reverse of the
        // id order above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags it with this binding; the order must
        // not be swapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a pending rebind is reported until
        // executeBindings runs.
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
        // No variables are held, so every id counts as set and the value is dropped.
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
            // Clearing the flag under the lock makes hasPendingBindings report false after the
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

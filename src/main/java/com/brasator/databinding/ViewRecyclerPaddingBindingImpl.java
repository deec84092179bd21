/*
 * Implements the view_recycler_padding binding: it locates three views by id into an array of four
 * slots and passes slots 3, 1 and 2 to the parent constructor. After tagging the root it calls
 * invalidateAll, which sets the dirty flag and asks for a rebind. executeBindings only clears the
 * flag, since the binding has no variables. Every access to the flag is under the instance lock.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewRecyclerPaddingBindingImpl extends ViewRecyclerPaddingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide where mapBindings stores each view; slot 0 is the root, so the
        // highest slot here, 3, gives the size of 4 used below.
        sViewsWithIds.put(R.id.view_recycler_padding_rec, 1);
        sViewsWithIds.put(R.id.view_recycler_tv_empty, 2);
        sViewsWithIds.put(R.id.versionInfo, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewRecyclerPaddingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once; the view with R.id.versionInfo lands in bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRecyclerPaddingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: versionInfo comes first but reads bindings[3],
        // the recycler bindings[1], the empty text bindings[2].
        super(bindingComponent, root, 0
            , (com.brasator.custom.text.VersionInfoTextView) bindings[3]
            , (com.brasator.custom.recycler.RecyclerViewEmptySupport) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag writes its own, so this order must be kept.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a pending rebind is reported until
        // executeBindings has run.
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
        // Accepts any id and returns true without storing the value.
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
            // Clearing the flag under the lock makes hasPendingBindings return false after this
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the view_scan_offstreet binding by mapping the root and seven views with ids into an
 * eight-slot array in one tree walk. The private constructor casts each slot to its parent field's
 * type, tags the root and sets the dirty flag through invalidateAll. executeBindings later clears
 * the flag and performs no other binding work. All flag reads and writes share the instance lock.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewScanOffstreetBindingImpl extends ViewScanOffstreetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide where each view lands in the bindings array; 7 ids plus the
        // root at slot 0 give the 8 used below.
        sViewsWithIds.put(R.id.offstreet_scan_button, 1);
        sViewsWithIds.put(R.id.scan_offstreet_title, 2);
        sViewsWithIds.put(R.id.choose_license_plate_text, 3);
        sViewsWithIds.put(R.id.license_plate_small_text, 4);
        sViewsWithIds.put(R.id.license_plate_spinner, 5);
        sViewsWithIds.put(R.id.offstreet_info_small_text, 6);
        sViewsWithIds.put(R.id.scan_offstreet_confirm_button, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewScanOffstreetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The view with R.id.license_plate_spinner, for example, ends up in bindings[5] and is
        // cast to AppCompatSpinner below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewScanOffstreetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given: chooseLicensePlateText from bindings[3],
        // offstreetScanButton from bindings[1], scanOffstreetTitle from bindings[2]. Changing a
        // slot number above without changing the matching index here breaks the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag must come before setRootTag, which writes this binding as the
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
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
        // The binding has no variables, so any id is accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

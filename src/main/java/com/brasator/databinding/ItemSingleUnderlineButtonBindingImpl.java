/*
 * Builds the binding for item_single_underline_button. In the mapped array, slot 0 is the root
 * LinearLayout, slot 1 the input layout and slot 2 the edit text. The constructor hands them to
 * the parent in its parameter order. setVariable accepts only id 7, storing a Label. The dirty
 * flag starts set and is cleared by executeBindings.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ItemSingleUnderlineButtonBindingImpl extends ItemSingleUnderlineButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The input layout takes slot 1 and the edit text slot 2, so the constructor passes them
        // to the parent in reverse.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.single_underline_button_til, 1);
        sViewsWithIds.put(R.id.single_underline_button, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSingleUnderlineButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSingleUnderlineButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the parent expects the edit text before its input layout.
        super(bindingComponent, root, 0
            , (com.brasator.custom.text.CustomEditText) bindings[2]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Leaves a rebind pending once construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag means pending, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A non-Label value under id 7 throws a ClassCastException.
        if (7 == variableId) {
            setLabel((com.brasator.model.Label) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable com.brasator.model.Label Label) {
        // Stores the reference only, with no flag change or rebind.
        this.mLabel = Label;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag. No view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the registration form binding from a single pass over the inflated view tree. The static
 * table maps each view id to a slot, the base class places the matching views in an array of that
 * size, and the constructor casts each slot to its field. No variables or observable fields are
 * bound, so the dirty flag only records whether a rebind is pending, and executeBindings just
 * clears it.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class RegistrationFormBindingImpl extends RegistrationFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the views' order in the layout and start at 1 because slot 0 holds the root
        // LinearLayout.
        sViewsWithIds.put(R.id.register_first_name_layout, 1);
        sViewsWithIds.put(R.id.register_first_name_input, 2);
        sViewsWithIds.put(R.id.register_last_name_layout, 3);
        sViewsWithIds.put(R.id.register_last_name_input, 4);
        sViewsWithIds.put(R.id.register_email_layout, 5);
        sViewsWithIds.put(R.id.register_email_input, 6);
        sViewsWithIds.put(R.id.register_password_layout, 7);
        sViewsWithIds.put(R.id.register_password_input, 8);
        sViewsWithIds.put(R.id.checkbox_agree_tnc, 9);
        sViewsWithIds.put(R.id.signup_button, 10);
        sViewsWithIds.put(R.id.return_to_login_button, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RegistrationFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root at 0 plus the eleven ids at 1 through 11; a new id needs
        // both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RegistrationFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero says no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.brasator.custom.CustomCheckbox) bindings[9]
            , (com.brasator.custom.text.CustomEditText) bindings[6]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[5]
            , (com.brasator.custom.text.CustomEditText) bindings[2]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[1]
            , (com.brasator.custom.text.CustomEditText) bindings[4]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[3]
            , (com.brasator.custom.text.CustomEditText) bindings[8]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker the inflater left on the root; setRootTag
        // then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dropping from the all-ones start value to a single bit still leaves
                // hasPendingBindings true until the scheduled rebind runs.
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

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

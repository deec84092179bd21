/*
 * Builds the view_help binding by locating its views once and passing them to ViewHelpBinding. The
 * public constructor has mapBindings fill an 8-slot array from sViewsWithIds, and the private one
 * casts each slot. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags as a
 * pending-rebind marker, and a rebind changes no view.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewHelpBindingImpl extends ViewHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 7. The root LinearLayout has no id here, so it sits in slot 0 and is
        // kept only in mboundView0. For example, R.id.send_button maps to 7, so bindings[7]
        // becomes sendButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_information_button, 1);
        sViewsWithIds.put(R.id.contact_support_label, 2);
        sViewsWithIds.put(R.id.subject_layout, 3);
        sViewsWithIds.put(R.id.subject_editText, 4);
        sViewsWithIds.put(R.id.message_layout, 5);
        sViewsWithIds.put(R.id.message_editText, 6);
        sViewsWithIds.put(R.id.send_button, 7);
    }
    /**
     * Holds the root so that its tag can be cleared, since no public field exposes it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    
    public ViewHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the 7 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.brasator.custom.text.CustomEditText) bindings[6]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (com.brasator.custom.text.CustomEditText) bindings[4]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root, and setRootTag then lets the binding be found from
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty flag under lock, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted without storing anything.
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
            // Resetting the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}

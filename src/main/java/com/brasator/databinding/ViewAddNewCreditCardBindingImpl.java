/*
 * Builds the credit card dialog binding: the base class sorts the inflated views into a seven-slot
 * array through the static id table, and the constructor casts each slot into the parent's fields.
 * The root FrameLayout stays private in slot 0. Nothing is bound from data, so invalidation only
 * raises the dirty flag and a rebind clears it.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewAddNewCreditCardBindingImpl extends ViewAddNewCreditCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.credit_card_form, 2);
        sViewsWithIds.put(R.id.buttons_add_card, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.add_new_card_button, 5);
        sViewsWithIds.put(R.id.add_credit_card_progress, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewAddNewCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root slot plus the six ids numbered 1 to 6 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewAddNewCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so the progress view in slot
        // 6 comes first and the title in slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.brasator.view.forms.AddCreditCardForm) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs from the constructor after the field initializer has set all bits,
                // narrowing the flag to one bit and asking for a rebind.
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
            // With no variables there are no views to update, so clearing the flag is the whole
            // rebind, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the business address dialog. In one pass over the inflated tree it finds
 * the eleven views that have ids plus the root LinearLayout, hands them to the abstract parent,
 * and keeps a dirty flag for pending rebinds. sViewsWithIds maps each view id to its slot in the
 * array that mapBindings fills, and the private constructor casts those slots into the parent's
 * arguments. The layout declares no variables and observes no fields, so a rebind does nothing
 * except clear the flag.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class DialogFillBusinessAddressBindingImpl extends DialogFillBusinessAddressBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout; the views take slots 1 to 11 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor, or the wrong
        // view gets cast. For example, address_til goes in slot 2 and is read back as addressTil
        // from bindings[2].
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.address_til, 2);
        sViewsWithIds.put(R.id.address, 3);
        sViewsWithIds.put(R.id.city_til, 4);
        sViewsWithIds.put(R.id.city, 5);
        sViewsWithIds.put(R.id.state_til, 6);
        sViewsWithIds.put(R.id.state, 7);
        sViewsWithIds.put(R.id.zip_code_til, 8);
        sViewsWithIds.put(R.id.zip_code, 9);
        sViewsWithIds.put(R.id.country_label, 10);
        sViewsWithIds.put(R.id.country_spinner, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFillBusinessAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: one slot for the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogFillBusinessAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order. For
        // example, countryLabel is the fifth argument but is read from bindings[10]. The 0 means
        // no fields are observed.
        super(bindingComponent, root, 0
            , (com.brasator.custom.text.CustomEditText) bindings[3]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[2]
            , (com.brasator.custom.text.CustomEditText) bindings[5]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.brasator.custom.text.CustomEditText) bindings[7]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[6]
            , (com.brasator.custom.text.CustomEditText) bindings[9]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[8]
            );
        // The root must be a LinearLayout, or this cast fails. Its tag is cleared, and setRootTag
        // then attaches this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags. hasPendingBindings and executeBindings read and
        // write it under the same lock.
        synchronized(this) {
                // The layout has no variables: the single flag only asks for one rebind.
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
        // No variables are declared, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; this only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

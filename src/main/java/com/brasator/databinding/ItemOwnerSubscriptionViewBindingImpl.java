/*
 * Concrete binding for the owner-subscription item. A static id table tells mapBindings which slot
 * each of the nine views lands in, and the private constructor casts those slots into the parent's
 * view fields. A dirty-flag word tracks whether a rebind is pending. setVariable routes variable
 * id 11 to setSubscriptionData, which only stores the reference. executeBindings just clears the
 * flag, so no view is written from the variable.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ItemOwnerSubscriptionViewBindingImpl extends ItemOwnerSubscriptionViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 is the
        // root. For example, R.id.item_subscription_et_plate maps to 3, so bindings[3] becomes
        // itemSubscriptionEtPlate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_subscription_status_label, 1);
        sViewsWithIds.put(R.id.item_subscription_til_plate, 2);
        sViewsWithIds.put(R.id.item_subscription_et_plate, 3);
        sViewsWithIds.put(R.id.item_subscription_til_space, 4);
        sViewsWithIds.put(R.id.item_subscription_et_space, 5);
        sViewsWithIds.put(R.id.item_subscription_til_duration_from, 6);
        sViewsWithIds.put(R.id.item_subscription_et_duration_from, 7);
        sViewsWithIds.put(R.id.item_subscription_til_duration_until, 8);
        sViewsWithIds.put(R.id.item_subscription_et_duration_until, 9);
    }
    /**
     * The layout's root LinearLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOwnerSubscriptionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root slot plus the nine ids in sViewsWithIds, so the highest
        // mapped slot, 9, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOwnerSubscriptionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. The casts follow the
        // parent constructor's parameter order, not slot order: slot 7, the duration-from edit
        // text, goes first.
        super(bindingComponent, root, 0
            , (com.brasator.custom.text.CustomEditTextNoLine) bindings[7]
            , (com.brasator.custom.text.CustomEditTextNoLine) bindings[9]
            , (com.brasator.custom.text.CustomEditTextNoLine) bindings[3]
            , (com.brasator.custom.text.CustomEditTextNoLine) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[6]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[8]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[2]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the root carried from the layout before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);

        // Records this binding on the root view so that a later bind() on the same view can find
        // it.
        setRootTag(root);
        // Leaves a rebind pending once construction ends, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, so invalidateAll,
        // hasPendingBindings and executeBindings see one consistent value.
        synchronized(this) {
                // Any nonzero value marks work as pending, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction (all bits set) or after invalidateAll, until
            // executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 11 are not this binding's variables and return false. A value under id 11
        // that is not a SubscriptionResponse fails the cast with a ClassCastException.
        if (11 == variableId) {
            setSubscriptionData((com.brasator.api.response.booking.SubscriptionResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscriptionData(@Nullable com.brasator.api.response.booking.SubscriptionResponse SubscriptionData) {
        // Only stores the reference: it neither changes mDirtyFlags nor calls requestRebind, so
        // hasPendingBindings is unaffected.
        this.mSubscriptionData = SubscriptionData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the binding registers no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending state. The method writes nothing to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

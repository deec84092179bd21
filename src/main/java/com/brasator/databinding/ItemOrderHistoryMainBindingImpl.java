/*
 * Implements ItemOrderHistoryMainBinding by locating five child views by id inside an inflated
 * root and keeping a dirty-flag word. mapBindings returns a six-slot array: slot 0 holds the root
 * LinearLayout and slots 1 to 5 follow sViewsWithIds. The private constructor casts those slots
 * into the superclass fields and then invalidates the binding. setVariable dispatches on the
 * variable id, and the flag methods share mDirtyFlags under a lock on this object.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ItemOrderHistoryMainBindingImpl extends ItemOrderHistoryMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_orders_parking_type_label, 1);
        sViewsWithIds.put(R.id.parking_common_info_section, 2);
        sViewsWithIds.put(R.id.order_plate, 3);
        sViewsWithIds.put(R.id.order_date, 4);
        sViewsWithIds.put(R.id.order_amount, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemOrderHistoryMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in slot 0 plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemOrderHistoryMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                            View root,
                                            Object[] bindings) {
        // Slots are reordered to fit the superclass parameters. orderAmount comes second but is
        // read from slot 5, where order_amount was registered. parkingCommonInfoSection comes
        // last, from slot 2.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.brasator.custom.ParkingCommonInfoSection) bindings[2]);
        // The root has no id entry and is always placed in slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings consumed from the root before setRootTag links this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind so the layout is processed once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier value, including the initial all-ones word, with a single set
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending until executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Recognises only variable id 5; for any other id it returns false without changing state.
        // null passes the cast, but an object of another type throws ClassCastException.
        if (5 == variableId) {
            setFullOrderHistory((com.brasator.model.FullOrderHistory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFullOrderHistory(@Nullable com.brasator.model.FullOrderHistory FullOrderHistory) {
        // Stores the reference and nothing else: no dirty bit is set and no rebind is requested.
        this.mFullOrderHistory = FullOrderHistory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change; no local fields were declared to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all bits, which ends the pending state; no view is modified here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

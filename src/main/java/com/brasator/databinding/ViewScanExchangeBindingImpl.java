/*
 * Implements the view_scan_exchange binding by mapping the root and seven views with ids into an
 * eight-slot array. The private constructor casts each slot to the view type its parent expects,
 * tags the root and marks the binding dirty. executeBindings clears that mark and binds nothing
 * else. The dirty flag is read and written only inside synchronized blocks on this instance.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewScanExchangeBindingImpl extends ViewScanExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are given to the seven ids; slot 0 holds the root, so the array below has 8
        // entries.
        sViewsWithIds.put(R.id.exchange_scan_button, 1);
        sViewsWithIds.put(R.id.scan_exchange_title, 2);
        sViewsWithIds.put(R.id.enter_zone_number_text, 3);
        sViewsWithIds.put(R.id.zone_number_til, 4);
        sViewsWithIds.put(R.id.zone_number_input, 5);
        sViewsWithIds.put(R.id.zone_info_small_text, 6);
        sViewsWithIds.put(R.id.scan_exchange_confirm_button, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewScanExchangeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array in one pass over root; for example, the view with
        // R.id.zone_number_input ends up in bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewScanExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set for that id above; for instance, enterZoneNumberText comes
        // from bindings[3] and zoneNumberTil from bindings[4]. A slot mismatch would surface as a
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.brasator.custom.text.CustomEditText) bindings[5]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags it, which is why these two lines stay
        // in this order.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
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
        // No variables exist, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag under the same lock used by invalidateAll keeps the two from
            // interleaving.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

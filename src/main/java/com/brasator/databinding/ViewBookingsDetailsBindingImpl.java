/*
 * Populates the booking details binding. The static table gives each of nineteen view ids a slot,
 * the base class walks the inflated tree once and drops the matching views into a twenty-entry
 * array, and the private constructor casts every slot to its field type before handing them to the
 * parent. The CoordinatorLayout root stays private in slot 0. With no variables or observed
 * fields, a rebind just resets the dirty flag.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewBookingsDetailsBindingImpl extends ViewBookingsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 and follows the views' layout order, from the header labels down
        // to the floating action button at 19.
        sViewsWithIds.put(R.id.item_booking_details_parking_type_label, 1);
        sViewsWithIds.put(R.id.item_booking_details_rating, 2);
        sViewsWithIds.put(R.id.item_booking_details_main_parking_image, 3);
        sViewsWithIds.put(R.id.item_booking_details_parking_name_address, 4);
        sViewsWithIds.put(R.id.parking_info_button, 5);
        sViewsWithIds.put(R.id.parking_duration_label, 6);
        sViewsWithIds.put(R.id.item_booking_details_til_price, 7);
        sViewsWithIds.put(R.id.item_booking_details_et_price, 8);
        sViewsWithIds.put(R.id.item_booking_details_til_license, 9);
        sViewsWithIds.put(R.id.item_booking_details_et_license, 10);
        sViewsWithIds.put(R.id.item_booking_details_til_duration_from, 11);
        sViewsWithIds.put(R.id.item_booking_details_et_duration_from, 12);
        sViewsWithIds.put(R.id.item_booking_details_til_duration_until, 13);
        sViewsWithIds.put(R.id.item_booking_details_et_duration_until, 14);
        sViewsWithIds.put(R.id.month_subscription_label, 15);
        sViewsWithIds.put(R.id.month_subscription_next_payment, 16);
        sViewsWithIds.put(R.id.cancel_button_container, 17);
        sViewsWithIds.put(R.id.view_booking_details_cancel_btn, 18);
        sViewsWithIds.put(R.id.view_booking_details_fab, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ViewBookingsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty covers root slot 0 and ids 1 through 19; if the table grows without this count
        // growing, the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewBookingsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's alphabetical parameter order, so slot 17, the cancel
        // container, is passed first and slot 19 last; a cast that does not match the view's type
        // throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (com.brasator.custom.text.CustomEditText) bindings[12]
            , (com.brasator.custom.text.CustomEditText) bindings[14]
            , (com.brasator.custom.text.CustomEditText) bindings[10]
            , (com.brasator.custom.text.CustomEditText) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.brasator.custom.PTSpannableTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[11]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[13]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[9]
            , (com.brasator.custom.text.CustomTextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.Button) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that inflation left on the root; setRootTag then links the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any set bit means a rebind is still pending; after construction this holds until
            // executeBindings resets the flag.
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
        // Returning false tells the base class that no field change calls for a rebind.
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

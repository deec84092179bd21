/*
 * Binds one amenity/restriction row. The constructor maps the root and two id-bearing views into a
 * three-slot array, hands the image and the text to the base class, tags the root and marks the
 * binding dirty. setVariable routes variable id 1 to the item setter, and the setter keeps the
 * item in the base field. Dirty state is guarded by this object's lock.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ItemAmenityRestrictionBindingImpl extends ItemAmenityRestrictionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.amenity_restriction_image, 1);
        sViewsWithIds.put(R.id.amenity_restriction_info, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAmenityRestrictionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the image at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAmenityRestrictionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Example: setVariable(1, item) casts and stores item and returns true, while
        // setVariable(5, item) stores nothing and returns false. A value of the wrong type for id
        // 1 throws ClassCastException.
        boolean variableSet = true;
        // variable id of amenityRestrictionListItem
        if (1 == variableId) {
            setAmenityRestrictionListItem((com.brasator.model.AmenityRestrictionListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmenityRestrictionListItem(@Nullable com.brasator.model.AmenityRestrictionListItem AmenityRestrictionListItem) {
        // Replaces the stored reference, which getAmenityRestrictionListItem then returns.
        this.mAmenityRestrictionListItem = AmenityRestrictionListItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all bits, so hasPendingBindings is false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

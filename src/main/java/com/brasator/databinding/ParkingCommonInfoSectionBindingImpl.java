/*
 * Concrete binding for parking_common_info_section with no variables and no observed fields, so
 * its rebind cycle keeps only one dirty flag. The constructor walks the inflated tree with
 * mapBindings, which places the root at slot 0 and the four id-mapped views at slots 1 to 4, then
 * passes them to the parent constructor in that constructor's parameter order. invalidateAll sets
 * the flag and schedules a rebind; executeBindings only clears it.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;
import com.brasator.custom.CustomParkingPictureView;
import com.brasator.custom.PTSpannableTextView;

public class ParkingCommonInfoSectionBindingImpl extends ParkingCommonInfoSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // sIncludes is null because this layout embeds no other binding; each id maps to the slot
    // where mapBindings stores that view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_parking_image, 1);
    sViewsWithIds.put(R.id.parking_name_address, 2);
    sViewsWithIds.put(R.id.parking_info_button_clickable_area, 3);
    sViewsWithIds.put(R.id.parking_info_button, 4);
  }
  /**
   * Root LinearLayout from slot 0, used in this class only to clear its tag.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ParkingCommonInfoSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus the four id-mapped views, slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ParkingCommonInfoSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange handles no id; slot
    // 4, for example, becomes the parkingInfoButton argument.
    super(bindingComponent, root, 0
        , (CustomParkingPictureView) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (LinearLayout) bindings[3]
        , (PTSpannableTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view can find it.
    setRootTag(root);
    // Sets flag 0 and requests the first rebind.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all that a rebind does, so hasPendingBindings returns false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

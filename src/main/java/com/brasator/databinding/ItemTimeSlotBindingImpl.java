/*
 * Concrete binding for item_time_slot. It finds the root and two text views, passes them to the
 * superclass, and keeps a lock-guarded dirty flag to report pending rebinds. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and the time slot setter only stores
 * the value.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.R;

public class ItemTimeSlotBindingImpl extends ItemTimeSlotBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps resource ids to slots: time_slot_value goes to 1 and package_value to 2, while slot 0 is
   * the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.time_slot_value, 1);
    sViewsWithIds.put(R.id.package_value, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemTimeSlotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots: the root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTimeSlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes first because the superclass takes packageValue before timeSlotValue.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value of the dirty flag with 0x2 and schedules the first
    // rebind.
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
    boolean variableSet = true;
    // 12 is the generated id of the timeSlotInfo variable
    if (12 == variableId) {
      // An object of another type under this id fails the cast with ClassCastException.
      setTimeSlotInfo((com.brasator.api.entity.OnStreetTimeSlotInfo) variable);
    }
    else {
      // Any other id is refused with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTimeSlotInfo(@Nullable com.brasator.api.entity.OnStreetTimeSlotInfo TimeSlotInfo) {
    // Stores the value only; no dirty bit is set and no rebind is requested.
    this.mTimeSlotInfo = TimeSlotInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // After this, hasPendingBindings reports false until invalidateAll is called.
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

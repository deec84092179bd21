/*
 * Concrete binding for the full on-street parking description layout, which embeds an
 * item_time_slot layout. The constructor maps twelve id-bearing views plus the included binding,
 * registers that child as local field 0 and tags the root. Invalidation, pending checks, lifecycle
 * owner and execution are each handled here and then passed on to payFeeValues. A whole-binding
 * change in the child sets bit 0x1, so the parent has pending work too.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brasator.BR;
import com.brasator.R;

public class ViewFullOnstreetParkingDescriptionBindingImpl extends ViewFullOnstreetParkingDescriptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 14 slots: the root at 0, the included binding at 1, and twelve ids at 2 to 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The item_time_slot include inside the view in slot 0 is bound into slot 1, which is where
    // the constructor reads payFeeValues.
    sIncludes.setIncludes(0, 
        new String[] {"item_time_slot"},
        new int[] {1},
        new int[] {com.brasator.R.layout.item_time_slot});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_window_map_marker_parking_type_label, 2);
    sViewsWithIds.put(R.id.info_window_map_marker_til_section_number, 3);
    sViewsWithIds.put(R.id.info_window_map_marker_et_section_number, 4);
    sViewsWithIds.put(R.id.circle_button_with_counter, 5);
    sViewsWithIds.put(R.id.main_parking_image, 6);
    sViewsWithIds.put(R.id.counter, 7);
    sViewsWithIds.put(R.id.info_window_map_marker_parking_name_address, 8);
    sViewsWithIds.put(R.id.prices_label, 9);
    sViewsWithIds.put(R.id.weekdays_tabs, 10);
    sViewsWithIds.put(R.id.week_pager, 11);
    sViewsWithIds.put(R.id.maximum_pay_label, 12);
    sViewsWithIds.put(R.id.penalty_fee_label, 13);
  }

  public ViewFullOnstreetParkingDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ViewFullOnstreetParkingDescriptionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the local field count, for the single observed child binding.
    // infoWindowMapMarkerContent is taken from slot 0, the root.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (com.brasator.custom.text.CustomEditText) bindings[4]
        , (com.brasator.custom.PTSpannableTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.brasator.custom.text.CustomTextInputLayout) bindings[3]
        , (com.brasator.custom.CustomParkingPictureView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (com.brasator.databinding.ItemTimeSlotBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[11]
        , (com.google.android.material.tabs.TabLayout) bindings[10]
        );
    this.infoWindowMapMarkerContent.setTag(null);
    // Makes this binding the container of payFeeValues, so the child's rebind requests are routed
    // through this binding.
    setContainedBinding(this.payFeeValues);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation. The child is invalidated too, so both rebind in the
        // next pass.
        mDirtyFlags = 0x2L;
    }
    payFeeValues.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child can be pending while this binding's own flags are 0, so its state must be checked
    // as well.
    if (payFeeValues.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes with the same lifecycle owner as this one.
    payFeeValues.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePayFeeValues((com.brasator.databinding.ItemTimeSlotBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePayFeeValues(ItemTimeSlotBinding PayFeeValues, int fieldId) {
    switch (fieldId) {
      // Only a whole-binding change is tracked. For example, after a pass leaves mDirtyFlags at 0,
      // this sets it to 0x1, so hasPendingBindings reports true; any other fieldId returns false.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Executes the child's pending bindings in the same pass, after this binding's flags are
    // cleared.
    executeBindingsOn(payFeeValues);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): payFeeValues
      flag 1 (0x2L): null
    flag mapping end*/
}

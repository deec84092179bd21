/*
 * Concrete binding for the parking-type choice layout: it locates seven id-bearing views under a
 * LinearLayout root, hands them to the abstract parent and keeps a one-bit dirty flag. The layout
 * has no variables or expressions, so rebinding only resets that flag.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewChooseParkingTypeBindingImpl extends ViewChooseParkingTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Values are slots in the bindings array. Slot 0 is the root, so the seven ids use slots 1 to
    // 7 and mapBindings is asked for 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_text, 1);
    sViewsWithIds.put(R.id.exchange_parking_text, 2);
    sViewsWithIds.put(R.id.exchange_button, 3);
    sViewsWithIds.put(R.id.or_divider, 4);
    sViewsWithIds.put(R.id.offstreet_parking_text, 5);
    sViewsWithIds.put(R.id.offstreet_button, 6);
    sViewsWithIds.put(R.id.info_facilities_text, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ViewChooseParkingTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewChooseParkingTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, exchangeButton
    // comes first but reads slot 3, matching R.id.exchange_button above.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.ImageButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.brasator.custom.text.DividerWithText) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag puts this binding there, so a later bind on the root
    // finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a pass; until executeBindings runs, hasPendingBindings sees 0x1 and reports true.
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
        // Nothing is evaluated, so clearing the flag is all a rebind does.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

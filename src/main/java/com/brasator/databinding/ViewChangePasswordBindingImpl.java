/*
 * Concrete binding for the change-password layout: it finds the five id-bearing views below a
 * RelativeLayout root, passes them to the abstract parent, and keeps the dirty-flag bookkeeping
 * that the base class drives on each rebind. The layout holds no variables or expressions, so a
 * rebind only clears the one flag.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewChangePasswordBindingImpl extends ViewChangePasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array. Slot 0 belongs to the root, so numbering
    // starts at 1 and mapBindings needs 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_new_password_til, 1);
    sViewsWithIds.put(R.id.view_new_password_et, 2);
    sViewsWithIds.put(R.id.view_confirm_password_til, 3);
    sViewsWithIds.put(R.id.view_confirm_password_et, 4);
    sViewsWithIds.put(R.id.view_change_password_btn, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ViewChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot numbers in these casts must match sViewsWithIds, or a field gets the wrong view.
    // The 0 means there are no observable local fields.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (com.brasator.custom.text.CustomAutoCompleteTextView) bindings[4]
        , (com.brasator.custom.text.CustomTextInputLayout) bindings[3]
        , (com.brasator.custom.text.CustomAutoCompleteTextView) bindings[2]
        , (com.brasator.custom.text.CustomTextInputLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding as the root's tag, so bind(view) on the same root can find it instead of
    // mapping again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; setting it keeps hasPendingBindings true until executeBindings
        // clears it.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to evaluate, so a rebind only resets the flag.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for preview_image with no variables and no observed fields, so its rebind cycle
 * keeps only one dirty flag. The constructor runs mapBindings over the inflated tree, which puts
 * the root at slot 0 and the crop view and both buttons at slots 1 to 3, then passes them to the
 * parent constructor in that constructor's order. invalidateAll sets the flag and schedules a
 * rebind; executeBindings only clears it.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.brasator.R;

public class PreviewImageBindingImpl extends PreviewImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // sIncludes is null since no other binding is embedded; each id maps to the slot where
    // mapBindings stores that view.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_container, 1);
    sViewsWithIds.put(R.id.reject_button, 2);
    sViewsWithIds.put(R.id.accept_button, 3);
  }
  /**
   * Root FrameLayout from slot 0, used in this class only to clear its tag.
   */
  @NonNull
  private final FrameLayout mboundView0;

  public PreviewImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PreviewImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, accept_button, goes first and slot 2, reject_button, goes last, matching the
    // parent's parameter order.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (CropImageView) bindings[1]
        , (Button) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0 and schedules the first rebind.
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
      // The only rebind work is clearing the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

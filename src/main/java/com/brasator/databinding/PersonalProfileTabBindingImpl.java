/*
 * Concrete binding for personal_profile_tab with no variables and no observed fields, so its
 * rebind cycle keeps a single dirty flag. The constructor runs mapBindings over the inflated tree,
 * which puts the root at slot 0 and the eight id-mapped views at slots 1 to 8, then passes them to
 * the parent constructor in that constructor's parameter order. invalidateAll sets the flag and
 * schedules a rebind; executeBindings only clears it.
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

import com.brasator.R;
import com.brasator.custom.CustomPhotoOptionsView;
import com.brasator.custom.CustomProfilePictureView;
import com.brasator.custom.PTCompositeTextView;

public class PersonalProfileTabBindingImpl extends PersonalProfileTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // sIncludes is null since no other binding is embedded; each id maps to the slot where
    // mapBindings stores that view.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.personal_profile_image, 1);
    sViewsWithIds.put(R.id.personal_name, 2);
    sViewsWithIds.put(R.id.personal_email, 3);
    sViewsWithIds.put(R.id.personal_phone, 4);
    sViewsWithIds.put(R.id.personal_default_payment, 5);
    sViewsWithIds.put(R.id.personal_default_license_plate, 6);
    sViewsWithIds.put(R.id.personal_default_delete_account_btn, 7);
    sViewsWithIds.put(R.id.pick_image_option_view_personal, 8);
  }
  /**
   * Root FrameLayout from slot 0, used in this class only to clear its tag.
   */
  @NonNull
  private final FrameLayout mboundView0;

  public PersonalProfileTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root plus the eight id-mapped views, slots 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PersonalProfileTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the parent's parameters: slot 2, the name view, is the fifth
    // argument and slot 1, the profile image, is the seventh.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (PTCompositeTextView) bindings[6]
        , (PTCompositeTextView) bindings[5]
        , (PTCompositeTextView) bindings[3]
        , (PTCompositeTextView) bindings[2]
        , (PTCompositeTextView) bindings[4]
        , (CustomProfilePictureView) bindings[1]
        , (CustomPhotoOptionsView) bindings[8]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view can find it.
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

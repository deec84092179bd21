/*
 * Concrete binding for map_content_layout. It finds the RelativeLayout root and six views by slot
 * number, passes them to the superclass, and tracks a pending rebind with one lock-guarded flag.
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears it.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.R;

public class MapContentLayoutBindingImpl extends MapContentLayoutBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps resource ids to slots 1 to 6, while slot 0 holds the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.map_edit_text, 1);
    sViewsWithIds.put(R.id.map_content_layout_search_progress_container, 2);
    sViewsWithIds.put(R.id.map_content_layout_pb_search, 3);
    sViewsWithIds.put(R.id.map_content_layout_iv_clear_search, 4);
    sViewsWithIds.put(R.id.profile_switcher, 5);
    sViewsWithIds.put(R.id.map_content_layout_fab_my_loc, 6);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public MapContentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are seven slots: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MapContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the superclass parameter order, not the order above. Slot 6,
    // map_content_layout_fab_my_loc, is passed first, and slot 1, map_edit_text, fifth.
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (com.brasator.custom.text.DelayAutoCompleteTextView) bindings[1]
        , (com.brasator.custom.CustomProfilePanelSwitcher) bindings[5]
        );
    // Slot 0 is the root, and this cast requires a RelativeLayout there.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any id without storing anything, since this binding has no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flag under the lock, so hasPendingBindings returns false until invalidateAll
        // runs again.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones. Field initializers run before the constructor body, so the invalidateAll
   * call there replaces this with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

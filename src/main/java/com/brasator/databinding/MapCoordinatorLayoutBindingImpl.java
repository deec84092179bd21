/*
 * Concrete binding for map_coordinator_layout that locates its views once and hands rebind work to
 * the included content binding. The constructor runs mapBindings over the inflated tree, using
 * sIncludes and sViewsWithIds to place each view at a fixed slot of a four-element array, then
 * passes those slots to the parent constructor. The dirty flags are guarded by the instance lock:
 * invalidateAll, onFieldChange and executeBindings write them and hasPendingBindings reads them.
 * requestRebind schedules executeBindings, which clears the flags and runs the included binding's
 * pending work.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brasator.BR;
import com.brasator.R;
import com.brasator.custom.viewgroup.GestureDetectableFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class MapCoordinatorLayoutBindingImpl extends MapCoordinatorLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The view at slot 0, the root, holds one include of map_content_layout, and its binding is
    // stored at slot 1; 4 is the total number of slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"map_content_layout"},
        new int[] {1},
        new int[] {com.brasator.R.layout.map_content_layout});
    // Slots 2 and 3 are views found by id; mapBindings stores each one at the index given here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_coordinator_layout_map_container, 2);
    sViewsWithIds.put(R.id.map_coordinator_layout_progress, 3);
  }

  public MapCoordinatorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the length of the bindings array and must cover every index used below, 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MapCoordinatorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single slot that onFieldChange handles as id 0, the
    // included binding.
    super(bindingComponent, root, 1
        , (MapContentLayoutBinding) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (GestureDetectableFrameLayout) bindings[2]
        , (AVLoadingIndicatorView) bindings[3]
        );
    // Registers the included binding as a child, so its rebinds run through this binding instead
    // of on their own.
    setContainedBinding(this.mapContentLayoutInclude);
    this.mapCoordinatorLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with flag 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, a full refresh; the included binding is invalidated as well, so both
        // bindings rebind.
        mDirtyFlags = 0x2L;
    }
    mapContentLayoutInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included binding can still have pending work when this binding's own flags are clear.
    if (mapContentLayoutInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored; the result is true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes the same lifecycle owner as this one.
    mapContentLayoutInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMapContentLayoutInclude((MapContentLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMapContentLayoutInclude(MapContentLayoutBinding MapContentLayoutInclude, int fieldId) {
    // Only a whole-object change (BR._all) sets flag 0 and returns true; any other field id leaves
    // the flags as they are.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are reset under the lock before the included binding's bindings run.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mapContentLayoutInclude);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mapContentLayoutInclude
      flag 1 (0x2L): null
    flag mapping end*/
}

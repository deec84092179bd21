/*
 * Concrete activity_map binding. Its constructor collects six views from the inflated tree into an
 * array by slot and casts each to its field. It watches the included coordinator binding as local
 * field 0 and keeps a bit mask of pending work. With no layout variables, a binding pass only
 * clears the mask and runs the include's pending bindings.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.BR;
import com.brasator.R;

public class ActivityMapBindingImpl extends ActivityMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the drawer, 1 the sliding panel, 2 the switcher and 3 the include
        // binding; 4 and 5 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the view in slot 1, and its binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"map_coordinator_layout"},
            new int[] {3},
            new int[] {R.layout.map_coordinator_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marker_info_panel_holder, 4);
        sViewsWithIds.put(R.id.drawer_navigation_view, 5);
    }

    public ActivityMapBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which onFieldChange uses for the include.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.brasator.custom.PTNavigationView) bindings[5]
            , (com.brasator.databinding.MapCoordinatorLayoutBinding) bindings[3]
            , (android.widget.ViewSwitcher) bindings[2]
            , (com.brasator.custom.CustomSlidingUpPanel) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags on the drawer, switcher and panel once they have been mapped.
        this.drawerLayout.setTag(null);
        // Makes this binding the include's parent so the two rebind together.
        setContainedBinding(this.mapCoordinatorLayoutInclude);
        this.mapSlidingLayoutPanelSwitcher.setTag(null);
        this.mapSlidingPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for no variable; setting it just forces one full pass.
                mDirtyFlags = 0x2L;
        }
        mapCoordinatorLayoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work counts as pending here too.
        if (mapCoordinatorLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding holds no variables, so it stores nothing and returns true for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapCoordinatorLayoutInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapCoordinatorLayoutInclude((com.brasator.databinding.MapCoordinatorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapCoordinatorLayoutInclude(com.brasator.databinding.MapCoordinatorLayoutBinding MapCoordinatorLayoutInclude, int fieldId) {
        // Only a whole-object change of the include (BR._all) sets bit 0 and asks for a rebind;
        // other property ids return false.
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
            // The mask is cleared first, so a change that lands during the pass sets fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mapCoordinatorLayoutInclude);
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapCoordinatorLayoutInclude
        flag 1 (0x2L): null
    flag mapping end*/
}

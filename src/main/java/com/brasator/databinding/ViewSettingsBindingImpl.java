/*
 * Concrete binding for the settings layout. mapBindings fills an array of twelve slots: the root
 * LinearLayout in slot 0 and the eleven views with ids in the slots that sViewsWithIds gives them.
 * The private constructor casts each slot into the parent's arguments. The layout declares no
 * variables and observes no fields, so the dirty flag only records that one empty rebind is
 * pending, and executeBindings clears it.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ViewSettingsBindingImpl extends ViewSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout; the views take slots 1 to 11 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor. For example,
        // push_notifications_switch goes in slot 3 and is read back as pushNotificationsSwitch
        // from bindings[3].
        sViewsWithIds.put(R.id.section_notifications_label, 1);
        sViewsWithIds.put(R.id.push_notifications_label, 2);
        sViewsWithIds.put(R.id.push_notifications_switch, 3);
        sViewsWithIds.put(R.id.email_label, 4);
        sViewsWithIds.put(R.id.email_switch, 5);
        sViewsWithIds.put(R.id.text_messages_label, 6);
        sViewsWithIds.put(R.id.text_messages_switch, 7);
        sViewsWithIds.put(R.id.phone_calls_label, 8);
        sViewsWithIds.put(R.id.phone_calls_switch, 9);
        sViewsWithIds.put(R.id.section_language_label, 10);
        sViewsWithIds.put(R.id.language_selection, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot for the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order. For
        // example, emailLabel comes first but is read from bindings[4]. The 0 means no fields are
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            );
        // The root must be a LinearLayout, or this cast fails. Its tag is cleared, and setRootTag
        // then attaches this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings is true until executeBindings clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags for hasPendingBindings and executeBindings as well.
        synchronized(this) {
                // The layout has no variables: the single flag only asks for one rebind.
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
        // No variables are declared, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; this only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for login_form. It collects the root and seven views by slot number and passes
 * them to the superclass. With no variables and no observables, its only state is a lock-guarded
 * dirty flag. invalidateAll sets that flag and requests a rebind, and executeBindings clears it.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.R;

public class LoginFormBindingImpl extends LoginFormBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 7 follow the order of the ids listed here, and slot 0 is the root LinearLayout.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.login_email_layout, 1);
    sViewsWithIds.put(R.id.login_email_input, 2);
    sViewsWithIds.put(R.id.login_password_layout, 3);
    sViewsWithIds.put(R.id.login_password_input, 4);
    sViewsWithIds.put(R.id.login_button, 5);
    sViewsWithIds.put(R.id.back_to_init_form_button, 6);
    sViewsWithIds.put(R.id.forgot_password_button, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LoginFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are eight slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the superclass parameters. For example, slot 6,
    // back_to_init_form_button, is passed first as backToInitFormButton.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (com.brasator.custom.text.CustomEditText) bindings[2]
        , (com.brasator.custom.text.CustomTextInputLayout) bindings[1]
        , (com.brasator.custom.text.CustomEditText) bindings[4]
        , (com.brasator.custom.text.CustomTextInputLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This class uses the single bit 0x1, and hasPendingBindings only checks for non-zero.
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
      // Returns true for any id and stores nothing, since this binding declares no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Returns false because no observable fields are registered; the local field count passed up
    // is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flag under the same lock that hasPendingBindings reads it with.
        mDirtyFlags = 0;
    }
  }
  /**
   * All ones at first. Field initializers run before the constructor body, so the constructor's
   * invalidateAll replaces this with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

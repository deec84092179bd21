/*
 * Concrete binding for item_subscriptions_main. The public constructor collects the layout's views
 * into an array indexed by the numbers in sViewsWithIds and hands them to the superclass in its
 * parameter order. A long of dirty flags, guarded by this object's lock, records whether a rebind
 * is pending. invalidateAll sets the flags and requests a rebind, and executeBindings clears them.
 */
package com.brasator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasator.R;

public class ItemSubscriptionsMainBindingImpl extends ItemSubscriptionsMainBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view's resource id to its slot in the bindings array. Slot 0 is kept for the root
   * layout, so the slots here run from 1 to 8.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_subscription_status_label, 1);
    sViewsWithIds.put(R.id.parking_common_info_section, 2);
    sViewsWithIds.put(R.id.item_subscriptions_til_plate, 3);
    sViewsWithIds.put(R.id.item_subscriptions_et_plate, 4);
    sViewsWithIds.put(R.id.item_subscriptions_til_duration_from, 5);
    sViewsWithIds.put(R.id.item_subscriptions_et_duration_from, 6);
    sViewsWithIds.put(R.id.item_subscriptions_til_duration_until, 7);
    sViewsWithIds.put(R.id.item_subscriptions_et_duration_until, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemSubscriptionsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 9 slots: the root at 0 plus the eight ids above. For example,
    // item_subscriptions_et_duration_from is put at slot 6, which the private constructor passes
    // as itemSubscriptionsEtDurationFrom.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemSubscriptionsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable object is watched, which is why
    // onFieldChange returns false. The slots are reordered to fit the superclass parameters: slot
    // 1 becomes the status label and slot 2 the info section, which comes last.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.brasator.custom.text.CustomEditTextNoLine) bindings[6]
        , (com.brasator.custom.text.CustomEditTextNoLine) bindings[8]
        , (com.brasator.custom.text.CustomEditTextNoLine) bindings[4]
        , (com.brasator.custom.text.CustomTextInputLayout) bindings[5]
        , (com.brasator.custom.text.CustomTextInputLayout) bindings[7]
        , (com.brasator.custom.text.CustomTextInputLayout) bindings[3]
        , (com.brasator.custom.ParkingCommonInfoSection) bindings[2]
        );
    // Slot 0 is the root, and this cast requires it to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 11 is the generated id of the subscriptionData variable
    if (11 == variableId) {
      // An object of another type under this id fails the cast with ClassCastException.
      setSubscriptionData((com.brasator.api.response.booking.SubscriptionResponse) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell the variable is not part of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubscriptionData(@Nullable com.brasator.api.response.booking.SubscriptionResponse SubscriptionData) {
    // Only stores the reference; it sets no dirty bit and requests no rebind.
    this.mSubscriptionData = SubscriptionData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the lock makes hasPendingBindings report false until invalidateAll runs
        // again.
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones. Field initializers run before the constructor body, so the invalidateAll
   * call in the constructor overwrites this with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete activity_splash binding with no variables and no observed objects. The constructor
 * fills a ten-slot array, with the root FrameLayout at slot 0 and nine views matched by id at
 * slots 1 to 9. It hands these to the parent in the parent's argument order. One dirty bit drives
 * the first pass, and that pass only clears it.
 */
package com.brasator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers decide which cast applies; for example, R.id.logo goes to slot 3 and is
        // passed on as the ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.splash_video, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.form_flipper, 4);
        sViewsWithIds.put(R.id.init_form, 5);
        sViewsWithIds.put(R.id.login_form, 6);
        sViewsWithIds.put(R.id.registration_form, 7);
        sViewsWithIds.put(R.id.forgot_password_form, 8);
        sViewsWithIds.put(R.id.activity_splash_progress, 9);
    }
    /**
     * The root FrameLayout is held only here; the parent declares no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySplashBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
            , (com.brasator.view.forms.ForgotPasswordForm) bindings[8]
            , (android.widget.ViewFlipper) bindings[4]
            , (com.brasator.view.forms.InitialSignInUpForm) bindings[5]
            , (com.brasator.view.forms.LoginForm) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.brasator.view.forms.RegistrationForm) bindings[7]
            , (android.widget.VideoView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared; the other views were matched by id.
        mboundView0.setTag(null);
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
        // No variables exist, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the entire pass; after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll resets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

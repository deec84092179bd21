/*
 * Hosts PTView fragments inside one container, keeping the topmost one in mView so the toolbar,
 * menu clicks, network callbacks and back presses all go to it. onCreate must run in order: set
 * the layout, then initToolbar (which needs the custom_toolbar view), then attach the first view
 * named by getAttachedView, passing the intent extras as its arguments when present. The openView
 * methods either create a view or bring an existing one back to the top, while onBackPressed walks
 * the backstack down. Every view change ends in updateToolbar so the title and menu follow the
 * current view. Fragment tags and backstack names are both the view's class name, which is what
 * lets lookups by class find them again.
 */
package com.brasator.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.brasator.R;
import com.brasator.common.PTViewModelProvider;
import com.brasator.enums.ProfileType;
import com.brasator.retrofit.otto.BusProvider;
import com.brasator.view.PTView;
import com.squareup.otto.Bus;

import java.io.Serializable;

/**
 * A host activity
 * This class represents a raw Activity class that will be used as a container for views
 */
public abstract class HostActivity extends BaseActivity {
    /**
     * The view currently on top. It is null until a view is attached, and then the toolbar title
     * falls back to the app name and back always finishes the activity.
     */
    private PTView mView;
    /**
     * Resource id of the menu last inflated into the toolbar. It starts at 0 and lets
     * updateToolbar skip reinflating when the current view asks for the same menu.
     */
    private int mShownMenuId;
    protected Toolbar mToolbar;
    protected Bus mBus;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A bound activity sets up its content view elsewhere,
        // so the layout is only set here when it isn't bound
        if (!isBound() && getLayoutId() != 0) {
            // Subclasses can also opt out by returning 0 from getLayoutId.
            setContentView(getLayoutId());
        }

        // Must follow setContentView, because the toolbar is looked up by id in the layout just
        // set.
        initToolbar();

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();


        if (extras != null) {
            // Extras become the fragment's arguments. Without extras, createView still supplies an
            // empty Bundle, so a view always has non-null arguments.
            attachView(getAttachedView(), null, extras, addToBackstack());
        } else {
            attachView(getAttachedView(), addToBackstack());
        }

        // The bus is only fetched after the initial view is attached.
        mBus = BusProvider.getInstance().getBus();
    }

    /**
     * Initializes the Activity's toolbar
     */
    protected void initToolbar() {
        mToolbar = findViewById(R.id.custom_toolbar);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        // The navigation icon goes through onBackPressed, so the attached view gets the same
        // chance to handle it as the hardware back button.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // No view is attached yet on the first call from onCreate, so this sets the app name as
        // title and leaves the menu alone.
        updateToolbar();
    }

    /**
     * Makes transparent the tool bar.
     */
    public final void setToolbarTransparent() {
        ((AppBarLayout) mToolbar.getParent()).setBackgroundColor(Color.TRANSPARENT);
        // Throws ClassCastException unless the toolbar's direct parent is an AppBarLayout.
        mToolbar.setTitle("");
    }

    /**
     * Refreshes the toolbar according to the page's specification
     */
    public final void updateToolbar() {
        String title;
        if (mView != null && mView.getTitle() != null) {
            title = mView.getTitle();
        } else {
            title = getString(R.string.app_name);
        }

        mToolbar.setTitle(title);

        // the menu is only updated when a view is attached
        if (mView != null) {
            // The view itself is the click listener, so each view change rebinds menu handling to
            // the new top view.
            mToolbar.setOnMenuItemClickListener(mView);

            Menu menu = mToolbar.getMenu();

            if (mView.getMenuId() != 0) {
                // An inflated menu is kept as is while the menu id stays the same. A view with a
                // different menu id replaces the items that are already there.
                if (menu.size() == 0 || mShownMenuId != mView.getMenuId()) {
                    menu.clear();
                    mToolbar.inflateMenu(mView.getMenuId());
                    mShownMenuId = mView.getMenuId();
                    mView.initMenu(menu);
                }
            } else {
                // if the view defines no menu, we wipe whatever was the menu's previous content
                if (menu.size() != 0) {
                    menu.clear();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are inflated into the toolbar's menu, while initMenu receives the menu passed by
        // the framework.
        if (mView != null && mView.getMenuId() != 0) {
            int menuid = mView.getMenuId();
            mToolbar.inflateMenu(menuid);
            mView.initMenu(menu);

            return true;
        } else {
            return false;
        }
    }


    public Toolbar getToolbar() {
        return mToolbar;
    }

    /* ========================================================================================== */
    /*                                      Network State                                         */
    /* ========================================================================================== */

    @Override
    public void onNetworkLost() {
        if (mView != null) {
            mView.onNetworkLost();
        }
    }

    @Override
    public void onNetworkReconnect() {
        if (mView != null) {
            mView.onNetworkReconnect();
        }
    }

    /* ========================================================================================== */
    /*                                       Back button handling                                 */
    /* ========================================================================================== */

    @Override
    @CallSuper
    public void onBackPressed() {
        // check if the back press should be handled by the attached view
        if (mView != null) {
            // if onBackPressed() returns false, then the attached view has nothing to say about it
            // default behaviour should be applied
            if (!mView.onBackPressed()) {
                final FragmentManager fm = getSupportFragmentManager();

                // The current view is on top of the backstack
                // we get the previous one to show as active
                final int backStackEntryCount = fm.getBackStackEntryCount() - 1;

                // The decremented count is the index of the entry below the top. With 3 entries it
                // is 2, and getPreviousView reads entry 1. With 1 entry, or an empty backstack, it
                // is at most 0 and the activity finishes instead of popping.
                if (backStackEntryCount > 0) {

                    // the current view's arguments are handed to the previous view
                    Bundle args = mView.getArguments();

                    // mView and the toolbar are switched to the view below before super pops the
                    // top entry.
                    mView = getPreviousView(backStackEntryCount, fm);
                    mView.refresh(args);
                    updateToolbar();
                    super.onBackPressed();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    private PTView getPreviousView(int backStackEntryCount, FragmentManager fm) {
        // Works because addToBackStack is always given the fragment's class name, which is also
        // the tag it was added with.
        return (PTView) fm.findFragmentByTag(fm.getBackStackEntryAt(backStackEntryCount - 1).getName());
    }

    /* ========================================================================================== */
    /*                                         View Stack 				                          */
    /* ========================================================================================== */

    private PTView createView(String tag) {
        return createView(tag, null);
    }

    private <M extends Serializable> PTView createView(String tag, M model) {
        return createView(tag, model, new Bundle());
    }

    protected <M extends Serializable> PTView createView(String tag, M model, Bundle args) {
        // A null Bundle is replaced so the view always has arguments for later refresh calls.
        if (args == null) {
            args = new Bundle();
        }

        // The tag is a fully qualified class name. Fragment.instantiate builds that class by
        // reflection with args as its arguments, and the model is set afterwards.
        PTView view = (PTView) Fragment.instantiate(this, tag, args);
        view.setModel(model);
        return view;
    }

    protected void attachView(Class<? extends PTView> view, boolean addToBackStack) {
        attachView(view, null, addToBackStack);
    }

    private <M extends Serializable> void attachView(Class<? extends PTView> view, M model, boolean addToBackStack) {
        if (view != null) {
            // Used for the initial view. When view is null nothing is added and mView keeps its
            // old value, but the toolbar is still refreshed.
            PTView dashboardView = createView(view.getName(), model);
            addView(dashboardView, addToBackStack);
            mView = dashboardView;
        }

        updateToolbar();
    }

    private <M extends Serializable> void attachView(Class<? extends PTView> view, M model, Bundle args, boolean addToBackStack) {
        if (view != null) {
            PTView dashboardView = createView(view.getName(), model, args);
            addView(dashboardView, addToBackStack);
            mView = dashboardView;
        }

        updateToolbar();
    }

    public PTView openView(Class<? extends PTView> view, boolean addToBackStack) {
        return openView(view, null, addToBackStack);
    }

    public <M extends Serializable> PTView openView(Class<? extends PTView> view, M model, boolean addToBackStack) {
        return openView(view, model, new Bundle(), addToBackStack);
    }

    public <M extends Serializable> PTView openView(Class<? extends PTView> view, M model, Bundle args, boolean addToBackStack) {
        String viewName = view.getName();

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // is the requested view already attached to the Activity?
        Fragment existingFragment = fragmentManager.findFragmentByTag(viewName);

        PTView openedView;

        // The fragment tag is the class name, so a second open of the same class finds the earlier
        // instance instead of stacking a duplicate.
        if (existingFragment == null) {
            openedView = createView(viewName, model, args);
            addNewView(openedView, fragmentManager, addToBackStack);
        } else {
            // view already exists -> take it back to the top of the backstack
            fragmentManager.popBackStackImmediate(viewName, 0);

            openedView = (PTView) existingFragment;

            // A null model keeps the view's current model, but the new args are always passed to
            // refresh.
            if (model != null) {
                openedView.update(model);
            }

            openedView.refresh(args);

        }

        mView = openedView;
        updateToolbar();

        return openedView;
    }

    public <M extends Serializable> PTView openNewView(Class<? extends PTView> view, M model, Bundle args, boolean addToBackStack) {
        String viewName = view.getName();

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // Always builds a fresh instance, even if one of this class is already shown, and replace
        // removes the fragments currently in the container.
        PTView openedView = createView(viewName, model, args);
        replaceView(openedView, fragmentManager, addToBackStack);


        mView = openedView;
        updateToolbar();

        return openedView;
    }

    private void addNewView(@NonNull PTView fragmentView, @NonNull FragmentManager fragmentManager, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

        final String tag = fragmentView.getClass().getName();
        transaction.add(R.id.fragment_container, (Fragment) fragmentView, tag);

        // hide the currently visible view
        if (mView != null) {
            // The previous view is hidden, not removed, so it keeps its state and can be shown
            // again by a back press.
            transaction.hide((Fragment) mView);
        }

        if (addToBackStack) {
            // add the fragment to the backstack
            transaction.addToBackStack(tag);
        }

        transaction.commit();

        // commit is asynchronous. Running pending transactions now means the fragment is added and
        // findable by tag before mView is switched.
        fragmentManager.executePendingTransactions();
    }

    private void replaceView(@NonNull PTView fragmentView, @NonNull FragmentManager fragmentManager, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

        final String tag = fragmentView.getClass().getName();

        transaction.replace(R.id.fragment_container, (Fragment) fragmentView, tag);

        if (addToBackStack) {
            // add the fragment to the backstack
            transaction.addToBackStack(tag);
        }

        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    private void addView(@NonNull PTView dashboardView, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // An enter animation of 0 makes the first view appear without sliding in. Only its exit is
        // animated.
        transaction.setCustomAnimations(0, R.anim.slide_out_left, 0, R.anim.slide_out_right);

        final String fragmentTag = dashboardView.getClass().getName();
        transaction.add(R.id.fragment_container, (Fragment) dashboardView, fragmentTag);

        if (addToBackStack) {
            transaction.addToBackStack(fragmentTag);
        }

        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    public ProfileType getProfileType() {
        // The profile type comes from the shared profile view model, not from this activity's
        // state.
        return PTViewModelProvider.Companion.getInstance().parkerProfileVM.getNonNullProfileType();
    }

    /* ========================================================================================== */
    /*                                         Setters / Getters                                  */
    /* ========================================================================================== */

    /**
     * Determines if the newly opened page should be added to the backstack
     *
     * @return the backstack value
     */
    protected boolean addToBackstack() {
        // Hook for subclasses. When false, the initial view is not put on the backstack, so a
        // later back press with no entries above it finishes the activity.
        return true;
    }

    protected Class<? extends PTView> getAttachedView() {
        // Hook for subclasses. Returning null attaches no initial view, and the toolbar only shows
        // the app name.
        return null;
    }

    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    protected boolean isBound() {
        // Returning true skips setContentView in onCreate. initToolbar still expects a
        // custom_toolbar view to exist by then.
        return false;
    }

    @Override
    protected boolean isEntryPointToApp() {
        return false;
    }
}

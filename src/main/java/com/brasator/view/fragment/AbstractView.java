/*
 * Base fragment that builds every screen in three layers: a shared root layout holding an inline
 * progress view, a ViewStub replaced by a scrolling or plain container, and the subclass's own
 * layout inflated into that container before initUI runs. A model set before the view exists is
 * applied at once through update. Otherwise the container stays hidden and a delayed loading
 * indicator is queued, unless the subclass's model type is EmptyModel. Loading and full-screen
 * progress are shown through delayed handler messages, which are withdrawn if loading ends first.
 * Bus registration follows resume, pause and hidden changes, guarded by a flag, and cached profile
 * LiveData are observed for the lifetime of the view.
 */
package com.brasator.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.brasator.ParkingTelecomApp;
import com.brasator.R;
import com.brasator.api.IBus;
import com.brasator.api.response.ApiStatus;
import com.brasator.api.response.BaseResponse;
import com.brasator.api.response.profile.BusinessProfileResponse;
import com.brasator.api.response.profile.CommonProfileResponse;
import com.brasator.api.response.profile.GetCreditCardsResponse;
import com.brasator.api.response.profile.GetPlatesResponse;
import com.brasator.api.response.profile.ParkerProfileResponse;
import com.brasator.api.response.profile.PersonalProfileResponse;
import com.brasator.common.PTViewModelProvider;
import com.brasator.custom.scroll.CustomScrollView;
import com.brasator.extensions.StringExtensionsKt;
import com.brasator.model.EmptyModel;
import com.brasator.retrofit.otto.BusProvider;
import com.brasator.util.PTLogger;
import com.brasator.util.Translator;
import com.brasator.util.TypeResolver;
import com.brasator.validator.Validator;
import com.brasator.validator.ValidatorType;
import com.brasator.view.NetworkStateBusInterceptor;
import com.brasator.view.PTView;
import com.brasator.view.activity.BaseActivity;
import com.brasator.view.activity.HostActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * A base class for all views
 * <p/>
 * to use this class define the model type in every subView class,
 * implement getLayoutId() to return the layout id and
 * override updateUI() to map the model object to the layout
 */
public abstract class AbstractView<M extends Serializable> extends Fragment implements PTView<M>, View.OnClickListener {
    /**
     * Message codes for LoadingIndicationHandler: the first swaps the container for the inline
     * progress view, the second shows the full-screen progress dialog.
     */
    private static final int MESSAGE_SHOW_LOADING = 1;
    private static final int MESSAGE_SHOW_PROGRESS = 2;
    /**
     * Delay in milliseconds before either indicator appears, so a load that finishes in under 350
     * ms never shows one.
     */
    private static final int DELAY_LOADING_INDICATION = 350;
    /**
     * Minimum milliseconds between two clicks accepted by canPerformClick.
     */
    private static final int MIN_CLICK_INTERVAL = 500;
    /**
     * Position of M in the type arguments that TypeResolver resolves for the concrete subclass.
     */
    public static final int TYPE_ARGUMENT_INDEX_MODEL = 0;

    //used for view event handling
    private long lastClickTime = 0L;

    /**
     * Created in the constructor rather than with the view, so it also serves calls made after the
     * view is gone; it holds the fragment only weakly.
     */
    private Handler mLoadingIndicationHandler;

    /**
     * Bus for handling otto events
     */
    protected IBus mBus;

    /**
     * The same object as mBus, kept with its concrete type so the network callbacks can be
     * forwarded to it.
     */
    private NetworkStateBusInterceptor mBusInterceptor;
    /**
     * True while this fragment is registered, so register and unregister each run once even when
     * onResume and onHiddenChanged(false) both fire.
     */
    private boolean mIsRegistered;

    /**
     * mViewRoot is what onCreateView returns and holds the progress view; mViewContainer is the
     * inflated stub that parents the subclass layout.
     */
    protected ViewGroup mViewRoot;
    protected ViewGroup mViewContainer;

    /**
     * mProgressDialog is created lazily by the handler on its first show and then reused.
     */
    private View mProgressView;
    private Dialog mProgressDialog;

    protected FragmentActivity mActivity;
    protected Context mContext;
    protected FragmentManager mFragmentManager;

    /**
     * Layout inflater provided by Activity
     */
    protected LayoutInflater mInflater;

    /**
     * Model for this subView
     */
    protected M mModel;
    protected PTViewModelProvider viewModelProvider = PTViewModelProvider.Companion.getInstance();


    /**
     * The no-argument Handler constructor binds the handler to the looper of the thread that
     * constructs the fragment, so its messages run on that thread.
     */
    public AbstractView() {
        mLoadingIndicationHandler = new LoadingIndicationHandler(this);
    }

    /**
     * Searches only the container, so the progress view in the root cannot be found this way;
     * valid only after onCreateView.
     */
    protected <T extends View> T findViewById(int id) {
        return this.mViewContainer.findViewById(id);
    }

    /**
     * Example: last accepted click at 1000 ms; a click at 1300 gives 300 < 500 and is rejected
     * without moving lastClickTime; a click at 1600 gives 600 and is accepted, storing the time.
     */
    protected boolean canPerformClick() {//prevent rapid clicking
        long currentClickTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * The scroll variant is the one scrollToBottom relies on when it casts the container to
     * CustomScrollView.
     */
    protected int getViewContainerId() {
        if (enableScroll()) {
            return R.layout.base_view_container_scroll;
        }

        return R.layout.base_view_container;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity or the cast throws; the same interceptor also becomes
        // the application-wide bus.
        mBusInterceptor = NetworkStateBusInterceptor.Companion.getInstance(((BaseActivity) context));
        mBus = mBusInterceptor;
        ParkingTelecomApp.getInstance().setApplicationBus(mBusInterceptor);
        mActivity = getActivity();
        mContext = context;
        mFragmentManager = getFragmentManager();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        // Only a pending progress-dialog message is withdrawn here; mActivity is null from now on,
        // so methods that use it need an attached fragment.
        mLoadingIndicationHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
    }

    public Toolbar getToolbar() {
        // Works only when the host is a HostActivity.
        return ((HostActivity) mActivity).getToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;

        // Order matters: the root must exist before the stub is found, the container before the
        // subclass layout is inflated into it, and that layout before initUI looks up its views.
        initViewRoot(container);
        initViewContainer();
        initViewLayout();
        initUI();

        // A model stored through setModel before the view existed is applied now, which also
        // clears loading.
        if (mModel != null) {
            update(mModel);
        } else {
            // Kept hidden until update supplies a model and setLoading(false) shows it again.
            mViewContainer.setVisibility(View.INVISIBLE);

            //model will be requested only if base views will be parameterized
            final Class<?>[] typeArguments = TypeResolver.resolveRawArguments(AbstractView.class, getClass());

            // Loading is requested only when M resolves to a class other than EmptyModel; a null
            // or empty result, or AbstractView<EmptyModel>, calls setLoading(false), which makes
            // the container visible at once.
            setLoading(typeArguments != null && typeArguments.length > TYPE_ARGUMENT_INDEX_MODEL && !(EmptyModel.class.equals(typeArguments[TYPE_ARGUMENT_INDEX_MODEL])));
        }

        log("onCreateView()");
        // Called after the layout is built so observers attach to the view lifecycle, which
        // removes them when the view is destroyed and avoids duplicates when it is recreated.
        startObservingViewModels();
        return mViewRoot;
    }

    protected void startObservingViewModels() {//get all data from cached view model
        // Only LiveData that already exist when the view is created are observed, and all of them
        // are tied to this fragment's view lifecycle.
        if (viewModelProvider.isInitialized()) {
            // An active LiveData observer receives the current value right away, so cached profile
            // data reaches the callbacks on creation.
            if(viewModelProvider.getCommonProfileVM().getData() != null)
                viewModelProvider.getCommonProfileVM().getData().observe(getViewLifecycleOwner(), this::onChangedCommonProfileData);

            if(viewModelProvider.getPersonalProfileVM().getData() != null)
                viewModelProvider.getPersonalProfileVM().getData().observe(getViewLifecycleOwner(), this::onChangedPersonalProfileData);

            if(viewModelProvider.getBusinessProfileVM().getData() != null)
                viewModelProvider.getBusinessProfileVM().getData().observe(getViewLifecycleOwner(), this::onChangedBusinessProfileData);

            if(viewModelProvider.getCreditCardsVM().getData() != null)
                viewModelProvider.getCreditCardsVM().getData().observe(getViewLifecycleOwner(), this::onChangedCreditCardData);

            if(viewModelProvider.getPlatesVM().getData() != null)
                viewModelProvider.getPlatesVM().getData().observe(getViewLifecycleOwner(), this::onChangedPlatesData);

            if(viewModelProvider.getParkerProfileVM().getData() != null)
                viewModelProvider.getParkerProfileVM().getData().observe(getViewLifecycleOwner(), this::onChangedParkerProfileData);
        }
    }

    /**
     * Empty hooks for the observers above; subclasses override only those they need.
     */
    protected void onChangedCommonProfileData(CommonProfileResponse commonProfileResponse) {
    }

    protected void onChangedPersonalProfileData(PersonalProfileResponse personalProfileResponse) {
    }

    protected void onChangedBusinessProfileData(BusinessProfileResponse businessProfileResponse) {
    }

    protected void onChangedCreditCardData(GetCreditCardsResponse getCreditCardsResponse) {
    }

    protected void onChangedPlatesData(GetPlatesResponse getPlatesResponse) {
    }

    protected void onChangedParkerProfileData(ParkerProfileResponse parkerProfileResponse) {
    }

    protected void initViewRoot(ViewGroup container) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        mViewRoot = (ViewGroup) mInflater.inflate(R.layout.base_view, container, false);
        mProgressView = mViewRoot.findViewById(R.id.base_view_progress);
    }

    protected void initViewContainer() {
        // The stub is looked up in the root just inflated, so it is always present here and can be
        // inflated once.
        ViewStub stub = mViewRoot.findViewById(R.id.view_container);
        stub.setLayoutResource(getViewContainerId());
        mViewContainer = (ViewGroup) stub.inflate();
    }

    /**
     * Inflate layout with new view if it is not already bound.
     */
    protected void initViewLayout() {
        if (!isBound()) {//if the view is already been bound, omit step
            int layoutId = getLayoutId();
            // A layout id of 0 means nothing to inflate, and the container stays empty.
            if (layoutId != 0) {
                mInflater.inflate(layoutId, mViewContainer, true);
            }
        }
    }

    protected abstract void initUI();

    @Override
    public final void update(M model) {//update view fields to match data in model
        // Final so every model update runs in the same order: store, bind through updateUI, then
        // clear the loading state.
        mModel = model;
        updateUI();
        setLoading(false);
    }

    /**
     * @param model Set model for this view
     */
    @Override
    public void setModel(M model) {
        // Only stores the model and does not touch the UI; onCreateView applies it if the view is
        // not built yet.
        mModel = model;
    }

    @Override
    public M getModel() {
        return mModel;
    }

    @Override
    public void setArguments(Bundle args) {
        // Before the fragment is added the bundle is replaced; afterwards keys are merged into the
        // existing bundle, overwriting equal keys, and nothing happens if it has no arguments.
        if (!isAdded()) {
            super.setArguments(args);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                arguments.putAll(args);
            }
        }
    }

    /**
     * This method must define bindings between model values and subView components
     */
    protected abstract void updateUI();

    /**
     * Returning true skips inflating getLayoutId into the container.
     */
    protected abstract boolean isBound();

    protected abstract int getLayoutId();

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause; together with onHiddenChanged and the flag, registration never
        // doubles.
        if (subscribe()) {
            registerInBus();
        }
        log("onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (subscribe()) {
            unregisterFromBus();
        }
        log("onPause()");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // A fragment hidden by a transaction stays resumed, so this is the only place its
        // registration follows visibility.
        if (!subscribe())
            return;

        if (hidden) {
            unregisterFromBus();
        } else {
            registerInBus();
        }

    }

    protected final void registerInBus() {
        // The flag makes repeated calls harmless; registration goes through the BusProvider bus.
        if (!mIsRegistered) {
            BusProvider.getInstance().getBus().register(this);
            mIsRegistered = true;
        }
    }

    protected final void unregisterFromBus() {
        if (mIsRegistered) {
            BusProvider.getInstance().getBus().unregister(this);
            mIsRegistered = false;
        }
    }

    /**
     * @return true, if this subView will listen to bus events;
     * false otherwise. If returning true, you should also
     * <code>@Subscribe</code> event handling methods in
     * subclasses.
     */
    protected boolean subscribe() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View view) {
        //default implementation
    }

    @Override
    public void onNetworkLost() {
        // Forwards to the interceptor that was installed as mBus in onAttach.
        mBusInterceptor.onNetworkLost();
        log("onNetworkLost");
    }

    @Override
    public void onNetworkReconnect() {
        mBusInterceptor.onNetworkReconnect();
        log("onNetworkReconnect");
    }

    protected void closeView() {
        // Delegates to the activity's back handling; needs an attached fragment, since mActivity
        // is cleared in onDetach.
        mActivity.onBackPressed();
    }

    protected void closeActivity() {
        mActivity.finish();
    }

    protected void openView(Class<? extends PTView> view, boolean addToBackStack) {
        openView(view, null, addToBackStack);
    }

    protected void openNewView(Class<? extends PTView> view, boolean addToBackStack) {
        openNewView(view, null, addToBackStack);
    }

    protected void openView(Class<? extends PTView> view, final Serializable model, boolean addToBackStack) {
        openView(view, model, null, addToBackStack);
    }

    protected void openNewView(Class<? extends PTView> view, final Serializable model, boolean addToBackStack) {
        openNewView(view, model, null, addToBackStack);
    }

    protected void openView(Class<? extends PTView> view, final Serializable model, Bundle args, boolean addToBackStack) {
        //check if the activity is active first to prevent fragment transactions out of lifecycle issue
        if (getActivity() == null) {
            // A detached fragment silently opens nothing; an attached one needs a HostActivity
            // host.
            return;
        }

        ((HostActivity) getActivity()).openView(view, model, args, addToBackStack);
    }

    protected void openNewView(Class<? extends PTView> view, final Serializable model, Bundle args, boolean addToBackStack) {
        if (getActivity() == null) {
            return;
        }

        ((HostActivity) getActivity()).openNewView(view, model, args, addToBackStack);
    }

    /**
     * Uses mContext, which, unlike mActivity, is not cleared in onDetach; the context must be a
     * BaseActivity.
     */
    protected void openActivity(Class<? extends BaseActivity> activity) {
        ((BaseActivity) mContext).openActivity(activity);
    }

    protected void openActivity(Class<? extends BaseActivity> activity, Bundle args) {
        ((BaseActivity) mContext).openActivity(activity, args);
    }

    protected void finishAndOpenActivity(Class<? extends BaseActivity> activity) {
        ((BaseActivity) mContext).finishAndOpenActivity(activity);
    }

    protected void finishAndOpenActivity(Intent i) {
        ((BaseActivity) mContext).finishAndOpenActivity(i);
    }

    protected void openActivitySingleTop(Class<? extends BaseActivity> activity){
        final Intent intent = new Intent(getActivity(),activity);
        // With both flags an instance already in the task is brought forward, the activities above
        // it are finished, and it gets onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    protected boolean enableScroll() {
        return true;
    }

    protected void scrollToBottom() {
        if (enableScroll()) {
            // Posted so the scroll runs after pending layout; the cast needs the scroll container
            // chosen in onCreateView.
            mViewContainer.post(() -> ((CustomScrollView) mViewContainer).smoothFullScroll(View.FOCUS_DOWN));
        }
    }

    protected void disableRoot() {
        // The null check lets this run before the view exists; isRootEnabled has no such check.
        if (mViewRoot != null) {
            mViewRoot.setEnabled(false);
        }
    }

    protected void enableRoot() {
        if (mViewRoot != null) {
            mViewRoot.setEnabled(true);
        }
    }

    protected boolean isRootEnabled() {
        return mViewRoot.isEnabled();
    }

    protected void runOnUiThread(Runnable action) {
        ((Activity) mContext).runOnUiThread(action);
    }

    protected int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    protected int getDimension(int id) {
        return (int) getResources().getDimension(id);
    }

    protected String getString(String text) {
        // Takes a translation key, not a resource id, and resolves it through Translator.
        return Translator.Companion.getInstance().getString(text);
    }

    public void showDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.getContext());
        dialog.setMessage(msg);
        AlertDialog alert = dialog.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    protected void loadUrlInWebview(String url){
        if(StringExtensionsKt.isValidUrl(url)){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }else{
            // An invalid URL shows the error as a snackbar instead of starting the browser.
            showError(getResources().getString(R.string.url_validation_error_text));
        }
    }

    public void showStatusMessage(ApiStatus status) {
        if(status != null)
            showToast(status.getMessage());
    }

    protected void showTryAgainError() {
        showError(Translator.Companion.getInstance().getString("str_action_try_again"));
    }

    protected boolean isResponseSuccessful(BaseResponse response){
        if(response.isSuccessful()){
            return true;
        }
        // A failed response already shows the generic try-again snackbar, so callers only need to
        // stop on false.
        showTryAgainError();
        return false;
    }

    protected void showError(String error) {
        showSnackbar(error);
    }

    protected void showItemDeletedMessageWithUndo(String deleteText, SnackbarEventListener snackbarEventListener){
        Snackbar snackbar = Snackbar.make(mViewRoot, deleteText, Snackbar.LENGTH_SHORT);

        // The empty listener only makes the undo button appear; the callback below decides what
        // happens.
        snackbar.setAction(getString("str_undo"), view -> {

        });

        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // Pressing undo dismisses with DISMISS_EVENT_ACTION and calls onUndoClick; a
                // timeout, swipe or replacement calls onClose, so exactly one of the two runs per
                // snackbar.
                if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION) {
                    snackbarEventListener.onUndoClick();
                } else {
                    snackbarEventListener.onClose();
                }
            }
        });
        snackbar.show();
    }

    protected void showToast(int stringId) {
        // getString(int) here is the fragment's resource lookup, not the Translator overload.
        showToast(getString(stringId));
    }

    protected void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    protected void showSnackbar(String error) {
        // Anchored on the root view, so it needs a created view.
        Snackbar.make(mViewRoot, error, Snackbar.LENGTH_LONG).show();
    }

    protected void showSoftKeyboard(View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void hideSoftKeyboard() {
        final InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the root view; hiding uses flags 0.
        final IBinder token = mViewRoot.getWindowToken();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(token, 0);
        }
    }

    protected void log(String message) {
        PTLogger.INSTANCE.log(getClass().getSimpleName(), message);
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void initMenu(Menu menu) {
    }


    protected void setMenuItemVisibility(MenuItem menuItem, boolean isVisible){
        menuItem.setVisible(isVisible);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void refresh(Bundle data) {
        //override to take content from provided bundle
    }

    protected <T> boolean validate(Validator<T> validator, T data, ValidatorType type, TextInputLayout inputLayout) {
        return  validate(validator, data, type, inputLayout, null);
    }

    protected <T> boolean validate(Validator<T> validator, T data, ValidatorType type, TextInputLayout inputLayout, String livePhoneNumber) {
        // A null livePhoneNumber selects the two-argument findError.
        String errorMessage = (livePhoneNumber == null) ?
                validator.findError(data, type) :
                validator.findError(data, type, livePhoneNumber);

        // A null message clears the field's error, so valid input removes a stale one.
        inputLayout.setError(errorMessage);

        return (errorMessage == null);
    }

    protected void setLoading(boolean loading) {
        // Calls before the views exist are ignored, including from update if the model arrives
        // early.
        if (mViewContainer == null || mProgressView == null) {
            return;
        }

        if (loading) {
            // Not re-posted while pending, so the delay counts from the first request.
            if (!mLoadingIndicationHandler.hasMessages(MESSAGE_SHOW_LOADING)) {
                //will be canceled if the loading will be aborted within delay
                mLoadingIndicationHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_LOADING, DELAY_LOADING_INDICATION);
            }
        } else {
            // Example: setLoading(true) at 0 ms and false at 200 ms withdraws the message, so no
            // progress appears; false at 400 ms undoes the swap made at 350 ms.
            mLoadingIndicationHandler.removeMessages(MESSAGE_SHOW_LOADING);
            mViewContainer.setVisibility(View.VISIBLE);
            mProgressView.setVisibility(View.GONE);
        }
    }

    protected void showProgressIndicator() {
        // Skipped when a show is already pending or the dialog is on screen.
        if (!mLoadingIndicationHandler.hasMessages(MESSAGE_SHOW_PROGRESS) && (mProgressDialog == null || !mProgressDialog.isShowing())) {
            mLoadingIndicationHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_PROGRESS, DELAY_LOADING_INDICATION);
        }
    }

    protected void hideProgressIndicator() {
        // Withdraws a pending show and dismisses a visible dialog; the dialog object is kept for
        // reuse.
        mLoadingIndicationHandler.removeMessages(MESSAGE_SHOW_PROGRESS);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Static with a weak reference, so a pending message does not keep the fragment alive.
     */
    private static class LoadingIndicationHandler extends Handler {

        private final WeakReference<AbstractView> wView;

        public LoadingIndicationHandler(AbstractView view) {
            wView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the fragment has been collected, and then the message is dropped.
            final AbstractView view = wView.get();
            if (view != null) {
                switch (msg.what) {
                    case MESSAGE_SHOW_LOADING:
                        // The views exist here because setLoading only posts after checking them.
                        view.mViewContainer.setVisibility(View.INVISIBLE);
                        view.mProgressView.setVisibility(View.VISIBLE);
                        break;
                    case MESSAGE_SHOW_PROGRESS:
                        if (view.mProgressDialog == null) {
                            // Built with the fragment's context and made non-cancelable, so back
                            // does not dismiss it.
                            view.mProgressDialog = new Dialog(view.getContext(), R.style.AppTheme_Dialog_Fullscreen);
                            view.mProgressDialog.setContentView(R.layout.dialog_progress);
                            view.mProgressDialog.setCancelable(false);
                        }
                        if (!view.mProgressDialog.isShowing()) {
                            view.mProgressDialog.show();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Receives the outcome of showItemDeletedMessageWithUndo.
     */
    public interface SnackbarEventListener{
        void onClose();
        void onUndoClick();
    }
}

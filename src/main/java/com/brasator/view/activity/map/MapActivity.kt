/*
 * Runs the main map screen: a Google map with clustered parking markers, an autocomplete search
 * bar, a navigation drawer and a sliding-up panel whose view switcher flips between a default
 * pay/park view and a marker info view. Server work goes through the event bus: requests for
 * profiles, owner spaces, parkings in progress and the notification token are posted, and the
 * @Subscribe handlers, live only between onResume and onPause, push responses into shared view
 * models whose observers refresh the drawer and toolbar. Map touches feed a weakly referenced
 * Handler that hides or shows the toolbar, search bar, panel and my-location button after a short
 * delay. Selecting a marker hides the panel, flips the switcher and re-expands it through a
 * delayed task, while closing reverses the same path. Guest users, who have no access token, get a
 * sign-in dialog instead of booking, payment and drawer navigation.
 */
package com.brasator.view.activity.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.brasator.R
import com.brasator.api.entity.Duration
import com.brasator.api.request.GetAllParkingsInProgressRequest
import com.brasator.api.request.NotificationTokenRequest
import com.brasator.api.request.owner.OwnerSpacesRequest
import com.brasator.api.request.profile.BusinessProfileRequest
import com.brasator.api.request.profile.CommonDataProfileRequest
import com.brasator.api.request.profile.GetCreditCardsRequest
import com.brasator.api.request.profile.GetPlatesRequest
import com.brasator.api.request.profile.ParkerProfileRequest
import com.brasator.api.request.profile.PersonalProfileRequest
import com.brasator.api.response.OnStreetParkingShortInfoResponse
import com.brasator.api.response.ParkingShortInfoResponse
import com.brasator.api.response.ParkingsInProgressResponse
import com.brasator.api.response.map.MapSearchResponse
import com.brasator.api.response.map.ParkingInfoResponse
import com.brasator.api.response.owner.OwnerSpacesResponse
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.CommonProfileResponse
import com.brasator.api.response.profile.GetCreditCardsResponse
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.api.response.profile.ParkerProfileResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.common.PTViewModelProvider
import com.brasator.custom.AbstractFilterView
import com.brasator.custom.CustomProfilePictureView
import com.brasator.custom.CustomSlidingUpPanel
import com.brasator.custom.PTNavigationView
import com.brasator.custom.PTTimerTextView
import com.brasator.custom.ParkingFilterView
import com.brasator.custom.ParkingInfoPanel
import com.brasator.custom.ParkingOnStreetInfoPanel
import com.brasator.databinding.ActivityMapBinding
import com.brasator.enums.FilterOptions
import com.brasator.enums.ParkingType
import com.brasator.enums.ProfileType
import com.brasator.extensions.goToHomeScreen
import com.brasator.extensions.initialShowWorkaround
import com.brasator.extensions.openNavigationTo
import com.brasator.extensions.setButtonsVisibility
import com.brasator.extensions.signOut
import com.brasator.map.LocationService
import com.brasator.map.MapSearchAutoCompleteAdapter
import com.brasator.map.SearchPlaceResult
import com.brasator.util.ApiToken
import com.brasator.util.PTLogger
import com.brasator.util.PermissionHelper
import com.brasator.util.SharedPrefs
import com.brasator.util.Translator
import com.brasator.view.activity.BaseActivity
import com.brasator.view.activity.HostActivity
import com.brasator.view.activity.ParkingCardActivity
import com.brasator.view.activity.ParkingsInProgressActivity
import com.brasator.view.activity.PayBookingActivity
import com.brasator.view.activity.PayOnStreetBookingActivity
import com.brasator.view.activity.PaymentActivity
import com.brasator.view.activity.ProfileTabActivity
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.squareup.otto.Subscribe

import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.system.exitProcess

/**
 * Acts as both the map-ready callback and the location service callback; the location service is
 * built with this activity in both of its roles.
 */
class MapActivity :
    HostActivity(),
    OnMapReadyCallback,
    LocationService.LocationServiceCallback {
    /**
     * Assigned in isBound(), which inflates the layout; every view in this class is reached
     * through it, so nothing may touch it before that call.
     */
    internal lateinit var binding: ActivityMapBinding
    /**
     * Shared singleton, fetched again and rebound to this activity in both onCreate and onResume;
     * all uses go through safe calls.
     */
    internal var viewModelProvider: PTViewModelProvider? = null
    /**
     * Set only when a marker is tapped; until then navigateToPosition does nothing.
     */
    private var mSelectedMarkerPosition: LatLng? = null

    /**
     * A deferred action, at present an activity launch, that runs once when the panel settles
     * COLLAPSED on the default view and is then cleared.
     */
    private var mOnSlidingUpPanelRefreshedTask: Runnable? = null
    /**
     * True when the access token is null or empty; computed once in initUI and checked before
     * booking, payment, drawer and profile actions.
     */
    private var mIsGuest = false
    /**
     * Makes the six profile requests go out only on the first onResume of this instance.
     */
    var mIsProfileRequested = false

    /**
     * Holds the activity only weakly, so delayed show/hide messages cannot keep a finished
     * activity alive.
     */
    private val mScrollingHandler = ScrollingHandler(this)

    /**
     * Null until onMapReady, so filter and selection calls before then are skipped through safe
     * calls.
     */
    private var mMarkerManager: IMarkerManager? = null
    private lateinit var mLocationService: LocationService

    /**
     * Lets showMapControls and hideMapControls return early instead of restarting an animation
     * that has already run.
     */
    private var mapControlsShown = true

    /**
     * Looked up only when a non-empty parkings-in-progress response arrives; cancelled in onPause.
     */
    private var mParkingInProgressTimer: PTTimerTextView? = null

    /**
     * Starts at 0, so the first back press is always far outside the interval and shows the toast.
     */
    private var mLastBackPressedTime: Long = 0

    /**
     * One runnable, created lazily and reused for every panel switch; each switch overwrites its
     * hidden index before posting it.
     */
    private var switchPanelStateTask: SwitchPanelStateTask? = null

    /**
     * Pixel height of the panel including its margin; used both to slide the panel off screen and
     * to offset the camera below a selected marker.
     */
    private var mSlidingPanelHeight: Int = 0

    /**
     * Stored only after the resolution dialog has been launched, and handed the result in
     * onActivityResult.
     */
    private var mLocationSettingResolutionCallback: LocationService.LocationServiceCallback.LocationSettingResolutionCallback? =
        null

    /**
     * Activity chosen in the drawer, opened only after the drawer has finished closing; reset to
     * null whenever the drawer opens.
     */
    private var mDrawerSelectedActivityClass: Class<out BaseActivity>? = null

    /**
     * Menu item unchecked after the drawer closes, so the drawer shows no lasting selection.
     */
    private var mDrawerSelectedMenuItem: MenuItem? = null

    private var parkingInfoPanel: ParkingInfoPanel? = null

    private var onStreetParkingInfoPanel: ParkingOnStreetInfoPanel? = null

    /**
     * Toolbar text that shows the current profile type; set by parkerProfileObserver.
     */
    private var mProfileText: TextView? = null

    /**
     * The toolbar's parent view, moved as a whole when the map controls hide and show.
     */
    private var mToolbarParent: View? = null

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the map container.
     */
    private var mapTouchInProgress = false

    /**
     * Set once a drag passes the scroll threshold and cleared only in showControlsAfterScroll;
     * while it is set, lifting the finger does not show the controls.
     */
    private var mapScrollInProgress = false

    /**
     * Guests always see the translated guest label, whatever name the profile holds; the profile
     * switcher is refreshed on each change, and the picture is loaded only when both the view and
     * the data exist.
     */
    private val commonProfileObserver = Observer<CommonProfileResponse?> {
        binding.drawerNavigationView.usernameTextView?.text =
            if (mIsGuest) Translator.getInstance().getString("str_guest_user") else it?.fullName
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.profileSwitcher.getCurrentProfileAndSetUI()

        val profileImageView: CustomProfilePictureView? = binding.drawerNavigationView.profileImage
        if (profileImageView != null && it != null) {
            it.placeProfileImageInto(profileImageView)
        }
    }

    /**
     * The toolbar label follows nonNullProfileType; any type other than PERSONAL or BUSINESS
     * leaves the label as it was.
     */
    private val parkerProfileObserver = Observer<ParkerProfileResponse?> {
        binding.drawerNavigationView.userRatingTextView?.text = it?.rating.toString()
        when (viewModelProvider?.parkerProfileVM?.nonNullProfileType) {
            ProfileType.PERSONAL -> mProfileText?.text = Translator.getInstance().getString("str_nav_personal")
            ProfileType.BUSINESS -> mProfileText?.text = Translator.getInstance().getString("str_nav_business")
            else -> { }
        }
    }

    /**
     * The card data itself is not read here; a change only makes the profile switcher recompute
     * its UI.
     */
    private val creditCardsObserver = Observer<GetCreditCardsResponse?> {
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.profileSwitcher.getCurrentProfileAndSetUI()
    }

    /**
     * The location service is created before initUI because initUI starts getMapAsync, and
     * onMapReady hands the map straight to that service.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelProvider = PTViewModelProvider.getInstance()
        viewModelProvider?.setViewModelProvider(this, "onCreate")
        mLocationService = LocationService(this, this)
        initUI()
        checkUserRole()
        sendFirebaseTokenToServer()
    }

    /**
     * The response handler reveals the owner menu when the returned list is non-empty.
     */
    private fun checkUserRole() = mBus.post(OwnerSpacesRequest())

    /**
     * Sends the stored FCM token, or an empty string when none is stored, together with the
     * Firebase instance id.
     */
    private fun sendFirebaseTokenToServer() {
        val firebaseToken =
            SharedPrefs.getString(resources.getString(R.string.strSharedPrefsFCMToken), "")
        val requestToken = NotificationTokenRequest()
        requestToken.deviceToken = firebaseToken
        requestToken.fireBaseId = FirebaseInstanceId.getInstance().id
        mBus.post(requestToken)
    }

    /**
     * Inflates the layout through data binding and assigns binding as a side effect; always
     * reports true.
     */
    override fun isBound(): Boolean {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map)
        return true
    }

    /**
     * Logs the stored firebase token
     */
    override fun onStart() {
        val key = resources.getString(R.string.strSharedPrefsFCMToken)
        PTLogger.log("FCM token", SharedPrefs.getString(key))
        super.onStart()
    }

    /**
     * The guest flag is computed first because initGoogleMap decides toolbar button visibility
     * from it; the two info panels are created here but are only added to the holder when a marker
     * is selected.
     */
    private fun initUI() {
        val accessToken: String? = ApiToken.accessToken
        mIsGuest = accessToken == null || accessToken.isEmpty()
        initGoogleMap()
        initNavigationDrawer()
        initSearchBar()
        mSlidingPanelHeight =
            resources.getDimensionPixelSize(R.dimen.sliding_up_panel_height_with_margin)
        setToolbarTransparent()
        trackActivity()

        onStreetParkingInfoPanel = ParkingOnStreetInfoPanel(this)
        parkingInfoPanel = ParkingInfoPanel(this)
    }

    private fun trackActivity() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("MapActivityVisitedEvent", null)
    }

    /**
     * Requests the map asynchronously, so onMapReady, and with it the marker manager and panel
     * setup, runs later.
     */
    private fun initGoogleMap() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)?.getMapAsync(this)
        // The lambda yields the result of the collapse call, so a touch on the coordinator layout
        // is consumed only when the panel was not collapsed.
        binding.mapCoordinatorLayoutInclude.mapCoordinatorLayout.setOnTouchListener { _, _ ->
            collapseKeyboardAndSlidingUpPanelIfExpanded()
            //TODO: return true is consuming touches
        }

        // Detects drags on the map: a move past the threshold queues hiding the controls, and a
        // release without a scroll in progress queues showing them again.
        binding.mapCoordinatorLayoutInclude.mapCoordinatorLayoutMapContainer.setUpWithTouchListener(object :
            View.OnTouchListener {
            var mDownX: Float = 0.toFloat()
            var mDownY: Float = 0.toFloat()
            // Threshold in pixels, read from a dimension resource once when the listener is
            // created.
            private val SCROLL_THRESHOLD =
                resources.getDimensionPixelOffset(R.dimen.map_scroll_threshold).toFloat()

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (collapseKeyboardAndSlidingUpPanelIfExpanded()) {
                    //consume event to prevent map click in case sliding panel was expanded
                    return true
                }

                when (event.action) {
                    // Records where the finger went down; later moves are measured from this
                    // point.
                    MotionEvent.ACTION_DOWN -> {
                        mapTouchInProgress = true
                        saveDownCoords(event)
                    }
                    // While a scroll is still in progress, showing waits for
                    // showControlsAfterScroll instead.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        mapTouchInProgress = false
                        v?.performClick()
                        if (!mapScrollInProgress) {
                            sendScrollMessageShow()
                        }
                    }
                    // If the threshold resolves to 20 px, a finger down at (100,100) that moves to
                    // (100,125) has yDiff 25 > 20, so a scroll starts, the origin resets to
                    // (100,125) and a hide message is queued; later moves are measured from the
                    // new origin.
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL -> {
                        val xDiffAbs = abs(mDownX - event.x)
                        val yDiffAbs = abs(mDownY - event.y)
                        if (mapTouchInProgress) {
                            if (xDiffAbs > SCROLL_THRESHOLD || yDiffAbs > SCROLL_THRESHOLD) {
                                mapScrollInProgress = true
                                saveDownCoords(event)
                                sendScrollMessageHide()
                            }
                        }
                    }
                }
                // Returning false lets the map still receive the gesture for panning and clicks.
                return false
            }

            private fun saveDownCoords(event: MotionEvent) {
                mDownX = event.x
                mDownY = event.y
            }
        })
        // Toggles locking the camera to the user's position; the icon change comes back through
        // onLocationLocked and onLocationUnlocked.
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapContentLayoutFabMyLoc.setOnClickListener {
            if (mLocationService.locationLocked()) {
                mLocationService.unlockMyLocation()
            } else {
                mLocationService.lockToMyLocation()
            }
        }
        mToolbarParent = mToolbar.parent as View
        val rightTextButton: LinearLayout? =
            mToolbarParent?.findViewById<LinearLayout>(R.id.toolbar_right_button)
        val rightImageButton: ImageView? =
            mToolbarParent?.findViewById<ImageView>(R.id.toolbar_right_image_button)
        mProfileText = mToolbarParent?.findViewById<TextView>(R.id.toolbar_right_text_button)
        // Guests get no right-hand toolbar buttons at all.
        if (mIsGuest) {
            setButtonsVisibility(mToolbar, false)
        } else {
            setButtonsVisibility(mToolbar, true)

            if (rightImageButton != null) {
                rightImageButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        this.getApplicationContext(),
                        R.drawable.ic_perm_identity_black
                    )
                )
            }
            if (rightTextButton != null) {
                // Each tap opens the profile switcher and attaches a fresh
                // MapProfileActionListener to its checkbox.
                rightTextButton.setOnClickListener {
                    this.binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.profileSwitcher.interact()
                    this.binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.profileSwitcher.setCheckboxBehaviour(
                        MapProfileActionListener(this)
                    )
                }
            }
        }
    }

    /**
     * If the panel was open, the launch is parked in mOnSlidingUpPanelRefreshedTask and runs once
     * the panel reaches COLLAPSED on the default view. From the marker view the path is HIDDEN, a
     * switch back to default, then a delayed COLLAPSED, and only then the launch.
     */
    override fun openActivity(activityClass: Class<out Activity>) {
        if (collapseKeyboardAndSlidingUpPanelIfExpanded()) {
            mOnSlidingUpPanelRefreshedTask = Runnable { super@MapActivity.openActivity(activityClass) }
        } else {
            super.openActivity(activityClass)
        }
    }

    /**
     * Moves the toolbar, search bar, search progress and panel switcher back to a translation of 0
     * over 300 ms and shows the my-location button.
     */
    private fun showMapControls() {
        if (mapControlsShown) {
            return
        }
        mToolbarParent?.animate()?.setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)?.translationY(0f)
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText.animate()
            ?.setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)?.translationY(0f);

        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapContentLayoutSearchProgressContainer.animate()
            ?.setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)?.translationY(0f)
        binding.mapSlidingLayoutPanelSwitcher.animate().setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)
            .translationY(0f)
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapContentLayoutFabMyLoc.show()
        mapControlsShown = true
    }

    /**
     * Moves the search bar and its progress up by the toolbar height plus the search bar height;
     * with a 56 px toolbar and a 48 px bar that is -104 px. mapControlsShown is left unchanged.
     */
    fun hideSearchBarFromMap() {
        val toolbarHeight =
            mToolbar.height + binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText.height
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText.animate()
            ?.setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)?.translationY(-(toolbarHeight.toFloat()));
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapContentLayoutSearchProgressContainer.animate()
            ?.setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)?.translationY(-(toolbarHeight.toFloat()));

    }

    /**
     * The toolbar and search views move up by the toolbar height, while the panel switcher moves
     * down by mSlidingPanelHeight, off the bottom of the screen.
     */
    private fun hideMapControls() {
        if (!mapControlsShown) {
            return
        }
        val toolbarHeight = mToolbar.height
        mToolbarParent?.animate()?.setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)
            ?.translationY(-toolbarHeight.toFloat())

        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText.animate()
            ?.setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)?.translationY(-(toolbarHeight.toFloat()));

        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapContentLayoutSearchProgressContainer.animate()
            ?.setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)?.translationY(-(toolbarHeight.toFloat()));

        binding.mapSlidingLayoutPanelSwitcher.animate().setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)
            .translationY(mSlidingPanelHeight.toFloat())
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapContentLayoutFabMyLoc.hide()
        mapControlsShown = false
    }

    /**
     * Always hides the keyboard and brings the search bar back to its resting place. Any panel
     * state other than COLLAPSED, HIDDEN included, counts as open: the default view collapses, and
     * the marker view is hidden so that the switch flow returns to the default view. The return
     * value tells callers whether the panel was open.
     */
    fun collapseKeyboardAndSlidingUpPanelIfExpanded(): Boolean {
        this.hideSoftKeyboard(
            this.binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText
        )

        this.binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText.animate()
            ?.setDuration(SCROLL_SHOW_HIDE_DELAY_MILLIS)?.translationY(0f)
        this.binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapContentLayoutSearchProgressContainer.animate()
            ?.setDuration(
                SCROLL_SHOW_HIDE_DELAY_MILLIS
            )?.translationY(0f)

        if (binding.mapSlidingPanel.panelState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            if (this.binding.mapSlidingLayoutPanelSwitcher.displayedChild == PANEL_VIEW_INDEX_DEFAULT) {
                this.binding.mapSlidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            } else {
                this.binding.mapSlidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
            }
            return true
        }
        return false
    }

    /**
     * Selecting a menu item stores the target class and item, blocks touch and closes the drawer;
     * onDrawerClosed then opens the stored class, unchecks the item and unblocks touch.
     */
    private fun initNavigationDrawer() {
        val drawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            mToolbar,
            0,
            0
        )

        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        binding.drawerNavigationView.setOnProfileImageClickListener(object :
            PTNavigationView.OnProfileImageClick {
            override fun onClick() {
                if (mIsGuest) {
                    promptGuestSignIn()
                } else {
                    mDrawerSelectedActivityClass = ProfileTabActivity::class.java
                    binding.drawerLayout.closeDrawers()
                }
            }
        })
        // The drawer listener sits alongside the toggle, which was registered first to drive the
        // toolbar icon.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // Cleared on every open, so closing the drawer without a new choice opens nothing.
                mDrawerSelectedActivityClass = null
                mDrawerSelectedMenuItem = null
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // The keyboard is hidden as soon as the drawer starts moving.
                hideSoftKeyboard(binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                val drawerSelectedActivityClass = mDrawerSelectedActivityClass
                if (drawerSelectedActivityClass != null) {
                    // This may defer the launch again if the sliding panel is still open.
                    openActivity(drawerSelectedActivityClass);
                }
                mDrawerSelectedMenuItem?.setChecked(false)
                enableTouch()
            }
        })
        binding.drawerNavigationView.setMenuSelectionListener(object :
            PTNavigationView.OnMenuItemSelectedListener {
            override fun onMenuItemSelected(
                item: MenuItem,
                activityClassToOpen: Class<out BaseActivity>?
            ) {
                if (mIsGuest) {
                    promptGuestSignInDrawer()
                } else {
                    mDrawerSelectedActivityClass = activityClassToOpen
                    mDrawerSelectedMenuItem = item
                    // A menu item without an activity class leaves the drawer open and touch
                    // enabled.
                    if (mDrawerSelectedActivityClass != null) {
                        disableTouch()
                        binding.drawerLayout.closeDrawers()
                    }
                }
            }
        })
    }

    private fun promptGuestSignInDrawer() {
        promptGuestSignIn()
        binding.drawerLayout.closeDrawers()
    }

    /**
     * The sign-in button runs signOut for this activity; the cancel button only dismisses the
     * dialog.
     */
    private fun promptGuestSignIn() {
        val msg = Translator.getInstance().getString("str_sign_in_required")
        val btnSignInText = Translator.getInstance().getString("str_sign_in")
        val btnCancelText = Translator.getInstance().getString("str_cancel")

        MaterialDialog(this).show {
            message(text = msg)
            positiveButton(text = btnSignInText) { signOut(this@MapActivity) }
            negativeButton(text = btnCancelText)
        }
    }

    // A second back press within the interval closes the app
    override fun onBackPressed() {
        // With the 1000 ms interval: a press at t shows the toast, a press at t+800 leaves the
        // app, and a press at t+1500 shows the toast again and restarts the window. Leaving goes
        // to the home screen, finishes the activity, clears the token and ends the process.
        val currentTime = System.currentTimeMillis()
        if (currentTime - mLastBackPressedTime > INTERVAL_DOUBLE_BACK_PRESS) {
            mLastBackPressedTime = currentTime
            val msg = Translator.getInstance().getString("str_home_back_press")

            val toast = Toast.makeText(this, msg, Toast.LENGTH_LONG)
            toast.show()

            // The toast is cancelled after 1200 ms through the scrolling handler rather than left
            // for its full duration.
            mScrollingHandler.postDelayed(Runnable { toast.cancel() }, DELAY_DOUBLE_BACK_PRESS)
        } else {
            goToHomeScreen(this)
            this.finish()
            ApiToken.accessToken = null
            exitProcess(0)
        }
    }

    /**
     * Called from onMapReady, after mMarkerManager exists, so the initial filter state can reach
     * the markers.
     */
    private fun initSlidingUpPanelLayout() {
        val parkingToggleFilterView =
            binding.mapSlidingPanel.findViewById<ParkingFilterView>(R.id.parking_toggle_filter)
        parkingToggleFilterView.initialize(
            Translator.getInstance().getString("str_filters_hourly"),
            Translator.getInstance().getString("str_filters_daily"),
            Translator.getInstance().getString("str_filters_monthly"),
            true,
            true,
            true
        )

        // Applies the filter view's starting state right away, so markers and toggles agree from
        // the start.
        parkingToggleFilterView.getInitialState()?.let { mMarkerManager?.applyFilter(it) }

        parkingToggleFilterView.setDurationFilterToggleCallback(object :
            AbstractFilterView.OnToggleButtonClickEvent {
            override fun onChanged(filteredType: FilterOptions) {
                filteredType?.let { mMarkerManager?.applyFilter(it) }
            }
        })

        val payParkText =
            binding.mapSlidingPanel.findViewById<TextView>(R.id.pay_park_text)
        val clickToParkText =
            binding.mapSlidingPanel.findViewById<ImageView>(R.id.button_slide_up)

        payParkText.text = Translator.getInstance().getString("str_pay_park")

        // These two buttons are looked up on the activity rather than on the panel.
        val payButton = findViewById<AppCompatCheckedTextView>(R.id.pay_button)
        val parkingCardButton = findViewById<AppCompatCheckedTextView>(R.id.parking_card_button)

        payButton.setText(Translator.getInstance().getString("str_pay"))
        parkingCardButton.setText(Translator.getInstance().getString("str_header_parking_card"))

        payButton.setOnClickListener {
            if (mIsGuest) {
                promptGuestSignIn()
            } else {
                openActivity(PaymentActivity::class.java)
            }
        }
        parkingCardButton.setOnClickListener {
            if (mIsGuest) {
                promptGuestSignIn()
            } else {
                openActivity(ParkingCardActivity::class.java)
            }
        }

        binding.mapSlidingPanel.addExtendedPanelSlideListener(object :
            CustomSlidingUpPanel.ExtendedPanelSlideListener {

            private var firstMarkInfoFabLayout = true

            // The panel text and search bar fade as the offset goes from 0 to 1; at 0.25 their
            // alpha is 0.75. Both info FABs hide during any slide and reappear only in the
            // EXPANDED branch.
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                parkingInfoPanel?.fab?.hide()
                onStreetParkingInfoPanel?.fab?.hide()
                payParkText.alpha = 1f - slideOffset
                clickToParkText.alpha = 1f - slideOffset

                binding
                    .mapCoordinatorLayoutInclude
                    .mapContentLayoutInclude
                    .mapEditText.alpha = 1f - slideOffset
            }

            // HIDDEN flips to the next view and schedules the delayed task; COLLAPSED on the
            // default view runs any deferred action and unblocks touch, while COLLAPSED on the
            // marker view hides the panel to switch back; EXPANDED on the marker view shows the
            // FABs and unblocks touch.
            override fun onPanelStateChanged(
                panel: View, previousState: SlidingUpPanelLayout.PanelState, newState:
                SlidingUpPanelLayout.PanelState
            ) {
                // Read before showNext, so it names the view being hidden rather than the one
                // about to be shown.
                val displayedChild =
                    binding.mapSlidingLayoutPanelSwitcher.displayedChild
                when (newState) {
                    SlidingUpPanelLayout.PanelState.HIDDEN -> {
                        binding.mapSlidingLayoutPanelSwitcher.showNext()
                        if (switchPanelStateTask == null) {
                            switchPanelStateTask = SwitchPanelStateTask()
                        }
                        switchPanelStateTask?.hiddenPanelViewIndex = displayedChild
                        // The 200 ms delay gives the switched view time before the panel is shown
                        // again.
                        binding.mapSlidingPanel.postDelayed(
                            switchPanelStateTask,
                            PANEL_SWITCH_DELAY_MILLIS.toLong()
                        )
                    }
                    SlidingUpPanelLayout.PanelState.COLLAPSED -> {
                        if (displayedChild == PANEL_VIEW_INDEX_DEFAULT) {
                            if (mOnSlidingUpPanelRefreshedTask != null) {
                                mOnSlidingUpPanelRefreshedTask?.run()
                                mOnSlidingUpPanelRefreshedTask = null
                            }
                            enableTouch()
                        } else {
                            binding.mapSlidingPanel.panelState =
                                SlidingUpPanelLayout.PanelState.HIDDEN
                        }
                    }
                    SlidingUpPanelLayout.PanelState.EXPANDED -> {
                        if (displayedChild == PANEL_VIEW_INDEX_MARKER_INFO) {
                            // The first expansion uses initialShowWorkaround; later ones use plain
                            // show.
                            if (firstMarkInfoFabLayout) {
                                firstMarkInfoFabLayout = false
                                parkingInfoPanel?.fab?.initialShowWorkaround()
                                onStreetParkingInfoPanel?.fab?.initialShowWorkaround()
                            } else {
                                parkingInfoPanel?.fab?.show()
                                onStreetParkingInfoPanel?.fab?.show()
                            }

                            enableTouch()
                        }
                    }
                    else -> {
                    }
                }
                // The keyboard is hidden on every state change.
                hideSoftKeyboard(binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText)
            }

            override fun onPanelStateAboutToChange(
                panel: View, currentState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState
            ) {
                // Touch is blocked only when the panel moves into HIDDEN from COLLAPSED or
                // EXPANDED; it is unblocked again when COLLAPSED lands on the default view or
                // EXPANDED lands on the marker view.
                if (currentState == SlidingUpPanelLayout.PanelState.COLLAPSED && newState == SlidingUpPanelLayout.PanelState.HIDDEN ||
                    currentState == SlidingUpPanelLayout.PanelState.EXPANDED && newState == SlidingUpPanelLayout.PanelState.HIDDEN
                ) {
                    disableTouch()
                }
            }
        })
    }

    /**
     * Finishes a panel switch. If the default view was the one hidden (index 0), the marker view
     * is now showing, so the panel expands. Otherwise the marker selection is cleared and the
     * panel collapses on the default view.
     */
    inner class SwitchPanelStateTask : Runnable {
        var hiddenPanelViewIndex: Int = 0
        override fun run() {
            if (hiddenPanelViewIndex == PANEL_VIEW_INDEX_DEFAULT) {
                binding.mapSlidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            } else {
                mMarkerManager?.clearMarkerSelection()
                binding.mapSlidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        }
    }

    /**
     * Suggestions start after SEARCH_BAR_THRESHOLD characters; picking a suggestion or pressing
     * the editor action both end in goToSearchPlace.
     */
    private fun initSearchBar() {
        binding
            .mapCoordinatorLayoutInclude
            .mapContentLayoutInclude
            .mapEditText.threshold = SEARCH_BAR_THRESHOLD
        binding
            .mapCoordinatorLayoutInclude
            .mapContentLayoutInclude
            .mapEditText.ellipsize = TextUtils.TruncateAt.END
        binding.mapCoordinatorLayoutInclude
            .mapContentLayoutInclude.mapEditText.hint =
            Translator.getInstance().getString("str_where")
        binding
            .mapCoordinatorLayoutInclude
            .mapContentLayoutInclude.mapEditText.setLoadingIndicator(
                binding
                    .mapCoordinatorLayoutInclude
                    .mapContentLayoutInclude.mapContentLayoutPbSearch
            )

        binding.mapCoordinatorLayoutInclude
            .mapContentLayoutInclude.mapEditText.setClearActionView(
                binding
                    .mapCoordinatorLayoutInclude
                    .mapContentLayoutInclude.mapContentLayoutIvClearSearch
            )

        val adapter = MapSearchAutoCompleteAdapter(this)

        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText.setAdapter(adapter)
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText.setOnItemClickListener { _, _, i, _ ->
            val place = adapter.getItem(i)
            goToSearchPlace(place)
        }
        binding
            .mapCoordinatorLayoutInclude.mapContentLayoutInclude
            .mapEditText
            .setOnEditorActionListener(
                MapSearchEditorActionListener(
                    adapter,
                    this
                )
            )
    }

    /**
     * A null place is ignored, and the camera moves only when the place has an id; the address
     * text is set either way.
     */
    internal fun goToSearchPlace(place: SearchPlaceResult?) {
        if (place == null) {
            return
        }
        binding
            .mapCoordinatorLayoutInclude
            .mapContentLayoutInclude
            .mapEditText.setText(place.getPlaceAddress())
        place.getPlaceId()?.let { mLocationService.goToPlace(it) }
        hideSoftKeyboard(
            binding
                .mapCoordinatorLayoutInclude
                .mapContentLayoutInclude
                .mapEditText
        )
    }

    /**
     * Does nothing until a marker has been tapped; it hands the stored latitude and longitude to
     * openNavigationTo.
     */
    fun navigateToPosition() {
        if (mSelectedMarkerPosition != null) {
            openNavigationTo(
                this,
                mSelectedMarkerPosition!!.latitude,
                mSelectedMarkerPosition!!.longitude
            )
        }
    }

    /**
     * Copies seven fields into the info object passed under "parking_info_key", with the id also
     * under "parking_id"; a null parkingInfo leaves every copied field null except the id.
     */
    fun goToBooking(parkingInfo: ParkingInfoResponse?, parkingId: String?) {
        if (mIsGuest) {
            promptGuestSignIn()
        } else {
            val bundle = Bundle()
            val parkingDetails = ParkingShortInfoResponse()
            parkingDetails.name = parkingInfo?.name
            parkingDetails.address = parkingInfo?.address
            parkingDetails.parkingId = parkingId
            parkingDetails.parkingType = parkingInfo?.parkingType
            parkingDetails.thumbnailImageURL = parkingInfo?.thumbnailImageURL
            parkingDetails.parkingCategory = parkingInfo?.parkingCategory
            parkingDetails.tariff = parkingInfo?.tariff
            bundle.putSerializable(
                "parking_info_key",
                parkingDetails
            )
            bundle.putString("parking_id", parkingId)
            openActivity(PayBookingActivity::class.java, bundle)
        }
    }

    /**
     * Only the name, address and id are copied, and the type is always set to ONSTREET.
     */
    fun goToOnStreetBooking(parkingInfo: OnStreetParkingShortInfoResponse?, parkingId: String?) {
        if (mIsGuest) {
            promptGuestSignIn()
        } else {
            val bundle = Bundle()
            val parkingDetails = ParkingShortInfoResponse()
            parkingDetails.name = parkingInfo?.name
            parkingDetails.address = parkingInfo?.address
            parkingDetails.parkingId = parkingId
            parkingDetails.parkingType = ParkingType.ONSTREET
            bundle.putSerializable(
                "parking_info_key",
                parkingDetails
            )
            bundle.putString("parking_id", parkingId)
            openActivity(PayOnStreetBookingActivity::class.java, bundle)
        }
    }

    /**
     * Rotation, tilt and the compass are turned off, and the location service gets the map before
     * the marker manager, which is built with that service.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        PTLogger.log(TAG, "Map Ready!")

        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isTiltGesturesEnabled = false

        mLocationService.onMapReady(googleMap)
        mMarkerManager = MarkerManager(googleMap, mBus, mLocationService, this)
        val loadingIndicator =
            binding.mapCoordinatorLayoutInclude.mapCoordinatorLayoutProgress
        mMarkerManager?.setLoadingIndicator(loadingIndicator)
        // Pads the top of the map by the dp80 dimension, which shifts the map's controls and
        // camera centre below that band.
        googleMap.setPadding(0, resources.getDimensionPixelSize(R.dimen.dp80), 0, 0)

        mMarkerManager?.setOnMarkerClickListener(object : IMarkerManager.OnMarkerClickListener {
            override fun onMarkerSelected(
                marker: ClusteredMapMarker,
                parking: MapSearchResponse.Parking?
            ): Boolean {
                // Setting HIDDEN starts the panel switch to the marker view; the matching info
                // panel is then swapped into the holder and asked to load its data through the
                // bus.
                mSelectedMarkerPosition = marker.position
                binding.mapSlidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
                if (parking != null) {
                    binding.markerInfoPanelHolder.removeAllViews()
                    if (parking.parkingType == ParkingType.ONSTREET) {
                        binding.markerInfoPanelHolder.addView(onStreetParkingInfoPanel)
                        onStreetParkingInfoPanel?.requestOnStreetParkingInfo(
                            this@MapActivity,
                            parking,
                            mBus
                        )
                    } else {
                        binding.markerInfoPanelHolder.addView(parkingInfoPanel)
                        parkingInfoPanel?.requestParkingInfo(
                            this@MapActivity,
                            parking,
                            mBus
                        )
                    }
                }

                // Shift the camera so the marker stays visible above the sliding panel
                val projection = googleMap.projection
                if (projection != null) {
                    val point = projection.toScreenLocation(marker.position)
                    // With the marker at screen y 400 and a 200 px panel, the camera is centred on
                    // the point at y 600, leaving the marker 200 px above the new centre.
                    point.y += mSlidingPanelHeight
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLng(
                            projection.fromScreenLocation(point)
                        )
                    )
                }
                // Reports the marker click as handled to the marker manager.
                return true
            }
        })

        initSlidingUpPanelLayout()
    }

    /**
     * Ends the scroll; if the finger is still down, ACTION_UP shows the controls later instead.
     */
    fun showControlsAfterScroll() {
        mapScrollInProgress = false
        if (!mapTouchInProgress) {
            sendScrollMessageShow()
        }
    }

    /**
     * The bus is registered here and unregistered in onPause, so responses are handled only while
     * the activity is resumed. Profiles are requested once per instance, while parkings in
     * progress are requested on every resume when a token is present.
     */
    override fun onResume() {
        super.onResume()
        mBus.register(this)
        viewModelProvider = PTViewModelProvider.getInstance()
        viewModelProvider?.setViewModelProvider(this, "onResume")
        if (!mIsProfileRequested) {
            getProfilesFromServer()
            mIsProfileRequested = true
        }
        if (ApiToken.accessToken != null)
            mBus.post(GetAllParkingsInProgressRequest())
    }

    /**
     * On success the data goes into the view model and the observer is attached; LiveData accepts
     * the same observer and owner pair again, so repeated responses do not add observers.
     */
    @Subscribe
    fun onCommonProfileResponse(response: CommonProfileResponse) {
        if (response.isSuccessful) {
            viewModelProvider?.commonProfileVM?.setData(response)
            viewModelProvider?.commonProfileVM?.data?.observe(this, commonProfileObserver)
        } else {
            showError("str_err_unexpected")
        }
    }

    @Subscribe
    fun onPersonalProfileResponse(response: PersonalProfileResponse) {
        if (response.isSuccessful) {
            viewModelProvider?.personalProfileVM?.setData(response)
        } else {
            showError("str_err_unexpected")
        }
    }

    @Subscribe
    fun onBusinessProfileResponse(response: BusinessProfileResponse) {
        if (response.isSuccessful) {
            viewModelProvider?.businessProfileVM?.setData(response)
        } else {
            showError("str_err_unexpected")
        }
    }

    @Subscribe
    fun onParkerProfileResponse(response: ParkerProfileResponse) {
        if (response.isSuccessful) {
            viewModelProvider?.parkerProfileVM?.setData(response)
            viewModelProvider?.parkerProfileVM?.data?.observe(this, parkerProfileObserver)
        } else {
            showError("str_err_unexpected")
        }
    }

    @Subscribe
    fun onCreditCardsResponse(response: GetCreditCardsResponse) {
        if (response.isSuccessful) {
            viewModelProvider?.creditCardsVM?.setData(response)
            viewModelProvider?.creditCardsVM?.data?.observe(this, creditCardsObserver)
        } else {
            showError("str_err_unexpected")
        }
    }

    /**
     * Plates are only stored in the view model; no observer is attached here.
     */
    @Subscribe
    fun onGetPlatesResponse(response: GetPlatesResponse) {
        if (response.isSuccessful) {
            viewModelProvider?.platesVM?.setData(response)
        } else {
            showError("str_err_unexpected")
        }
    }

    /**
     * The button appears only when at least one parking is returned, and the timer follows the
     * first item's duration. Failure or an empty list leaves the button as it was and shows no
     * error.
     */
    @Subscribe
    fun onParkingsInProgressResponse(response: ParkingsInProgressResponse) {
        if (response.isSuccessful) {
            val parkings = response.content
            if (parkings != null && !parkings.isEmpty()) {
                val parkingInProgressButton =
                    binding.mapSlidingPanel.findViewById<LinearLayout>(R.id.parking_in_progress_button)
                parkingInProgressButton.visibility = View.VISIBLE
                binding.mapSlidingPanel.findViewById<AppCompatCheckedTextView>(R.id.parking_in_progress_real_button)
                    .setText(Translator.getInstance().getString("str_parking_progress"))
                parkingInProgressButton.setOnClickListener {
                    openActivity(
                        ParkingsInProgressActivity::class.java
                    )
                }
                mParkingInProgressTimer =
                    binding.mapSlidingPanel.findViewById<PTTimerTextView>(R.id.parking_in_progress_timer)
                val duration: Duration? = parkings[0].duration
                if (duration != null) {
                    mParkingInProgressTimer?.init(
                        duration,
                        PTTimerTextView.SHORT_FORMAT_TIMER
                    )
                }
            }
        }
    }

    /**
     * The owner menu is only ever shown here, never hidden.
     */
    @Subscribe
    fun onOwnerSpacesResponse(response: OwnerSpacesResponse) {
        if (response.isSuccessful) {
            val data = response.data
            if (data != null && !data.isEmpty()) {
                binding.drawerNavigationView.setOwnerMenuVisible()
            }
        }
    }

    /**
     * After this, bus responses no longer reach this activity, and the running timer is stopped.
     */
    override fun onPause() {
        super.onPause()
        mBus.unregister(this)
        cancelParkingInProgressTimer()
    }

    /**
     * Forwarded whether or not this panel is the one currently in the holder.
     */
    @Subscribe
    fun onParkingInfoResponse(parkingResponse: ParkingInfoResponse) {
        parkingInfoPanel?.onParkingInfoResponse(parkingResponse, this);
    }

    @Subscribe
    fun onOnStreetShortParkingInfoResponse(
        parkingResponse: OnStreetParkingShortInfoResponse
    ) {
        onStreetParkingInfoPanel?.onOnStreetParkingShortInfoResponse(parkingResponse, this);
    }

    /**
     * The Handler is built on the thread that creates the activity, so messages run there. Once
     * the activity is gone, messages still queued are ignored.
     */
    private class ScrollingHandler internal constructor(activity: MapActivity) :
        Handler() {
        private val mActivity: WeakReference<MapActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = mActivity.get()
            when (msg.what) {
                SCROLL_MSG_HIDE_UI_CONTROLS -> if (activity != null) {
                    activity.hideMapControls()
                }
                SCROLL_MSG_SHOW_UI_CONTROLS -> if (activity != null) {
                    activity.showMapControls()
                }
            }
        }
    }


    /**
     * A show already queued is left alone; otherwise a pending hide is dropped and a show is
     * queued for 300 ms later. A tap released without dragging therefore cancels nothing and keeps
     * the controls in place.
     */
    private fun sendScrollMessageShow() {
        if (mScrollingHandler.hasMessages(SCROLL_MSG_SHOW_UI_CONTROLS)) {
            return
        }
        mScrollingHandler.removeMessages(SCROLL_MSG_HIDE_UI_CONTROLS)
        mScrollingHandler.sendEmptyMessageDelayed(
            SCROLL_MSG_SHOW_UI_CONTROLS,
            SCROLL_SHOW_HIDE_DELAY_MILLIS
        )
    }

    /**
     * Mirror of sendScrollMessageShow: drops a pending show and queues a hide, unless a hide is
     * already queued.
     */
    private fun sendScrollMessageHide() {
        if (mScrollingHandler.hasMessages(SCROLL_MSG_HIDE_UI_CONTROLS)) {
            return
        }
        mScrollingHandler.removeMessages(SCROLL_MSG_SHOW_UI_CONTROLS)
        mScrollingHandler.sendEmptyMessageDelayed(
            SCROLL_MSG_HIDE_UI_CONTROLS,
            SCROLL_SHOW_HIDE_DELAY_MILLIS
        )
    }

    /**
     * The false argument skips autocomplete filtering, so no suggestion list opens for the
     * filled-in address.
     */
    override fun onLocationNameReceived(address: String) {
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapEditText.setText(
            address,
            false
        )
    }

    /**
     * Asks for fine location, showing the translated title and rationale, and passes the service's
     * callback on to the permission helper.
     */
    override fun onLocationPermissionNeeded(callback: PermissionHelper.PermissionCallback) {
        val title = Translator.getInstance().getString("str_title_location_required")
        val rationale = Translator.getInstance().getString("str_msg_location_required")
        val request = PermissionHelper.RequiredRequest(title, rationale)
        request.addCallback(callback)
        PermissionHelper.requirePermissions(
            this,
            request,
            REQUEST_CODE_LOCATION_PERMISSION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // The helper consumes results it recognises; anything else falls through to the
        // superclass.
        if (!PermissionHelper.onRequestPermissionsResult(
                this, requestCode,
                permissions, grantResults
            )
        ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onLocationLocked() {
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapContentLayoutFabMyLoc.setImageResource(
            R.drawable.ic_my_location_blue
        )
    }

    override fun onLocationUnlocked() {
        binding.mapCoordinatorLayoutInclude.mapContentLayoutInclude.mapContentLayoutFabMyLoc.setImageResource(
            R.drawable.ic_my_location_black
        )
    }

    internal fun showAddressNotFoundError() {
        val msg = Translator.getInstance().getString("str_address_error")

        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the location-resolution request code is routed to the stored callback; the callback
        // is not cleared afterwards.
        if (requestCode == REQUEST_CODE_LOCATION_RESOLUTION) {
            mLocationSettingResolutionCallback?.onLocationSettingResolution(
                requestCode,
                resultCode,
                data
            )
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onLocationSettingResolutionRequired(
        resolvable: ResolvableApiException, callback:
        LocationService.LocationServiceCallback.LocationSettingResolutionCallback
    ) {
        // The callback is stored only once the resolution dialog has actually been launched; if
        // sending fails, the callback's onFailure is called at once.
        try {
            resolvable.startResolutionForResult(this, REQUEST_CODE_LOCATION_RESOLUTION)
            mLocationSettingResolutionCallback = callback
        } catch (e: IntentSender.SendIntentException) {
            callback.onFailure()
        }
    }

    private fun cancelParkingInProgressTimer() {
        mParkingInProgressTimer?.cancelTimer();
    }

    private fun getProfilesFromServer() {
        mBus.post(CommonDataProfileRequest())

        mBus.post(PersonalProfileRequest())
        mBus.post(BusinessProfileRequest())
        mBus.post(ParkerProfileRequest())

        mBus.post(GetCreditCardsRequest())
        mBus.post(GetPlatesRequest())
    }

    /**
     * Same layout as the one isBound inflates.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_map
    }

    companion object {
        private const val TAG = "MapActivity";

        /**
         * Child indexes of the panel view switcher; the switch logic assumes exactly this order.
         */
        const val PANEL_VIEW_INDEX_DEFAULT = 0
        const val PANEL_VIEW_INDEX_MARKER_INFO = 1
        /**
         * Milliseconds between a panel becoming HIDDEN and its re-expand or collapse.
         */
        const val PANEL_SWITCH_DELAY_MILLIS = 200
        const val REQUEST_CODE_LOCATION_PERMISSION = 12329
        /**
         * Must stay distinct from other request codes, since onActivityResult tells results apart
         * by this value alone.
         */
        const val REQUEST_CODE_LOCATION_RESOLUTION = 9002
        const val SEARCH_BAR_THRESHOLD = 2;
        /**
         * The toast stays 1200 ms, longer than the 1000 ms window in which a second press exits.
         */
        private const val DELAY_DOUBLE_BACK_PRESS: Long = 1200
        private const val INTERVAL_DOUBLE_BACK_PRESS: Long = 1000
        /**
         * What codes for the scrolling handler; only these two values are acted on.
         */
        private const val SCROLL_MSG_HIDE_UI_CONTROLS = -1
        private const val SCROLL_MSG_SHOW_UI_CONTROLS = 1
        /**
         * Used both as the show/hide animation duration and as the delay before a queued show or
         * hide runs.
         */
        private const val SCROLL_SHOW_HIDE_DELAY_MILLIS = 300L
    }
}

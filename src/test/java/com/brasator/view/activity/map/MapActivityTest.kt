/*
 * Exercises the map screen under Robolectric against the test backend. openMap signs in over HTTP,
 * lets the splash open the map, captures the GoogleMap and waits for the first markers. Tests then
 * drive the camera, filters, place search, marker taps, the info panel and the drawer. They wait
 * through waitFor, which advances the main looper and draws a frame on each poll so delayed
 * handlers and the sliding panel make progress. markerAt finds markers by position within a
 * tolerance, and started activities are read from the activity's shadow, either peeked or
 * consumed.
 */
package com.brasator.view.activity.map

import android.Manifest
import android.content.Intent
import android.graphics.Canvas
import android.location.Location
import android.view.View
import android.view.ViewGroup
import com.brasator.visibleTexts
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.custom.PTNavigationView
import com.brasator.custom.text.DelayAutoCompleteTextView
import com.brasator.map.DeviceGeocoder
import com.brasator.map.FetchAddressIntentService
import com.brasator.shownToUser
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.util.SharedPrefs
import com.brasator.view.activity.FullOnStreetParkingDescriptionActivity
import com.brasator.view.activity.FullParkingDescriptionActivity
import com.brasator.view.activity.OwnerSpacesActivity
import com.brasator.view.activity.SettingsActivity
import com.brasator.view.activity.SplashActivity
import com.brasator.view.dialogs.ParkingGalleryDialog
import com.google.android.material.tabs.TabLayout
import com.brasator.waitUntil
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MapActivityTest {

    private val server = TestBackend.connect()
    /**
     * Set by openMap and read by every helper below, so openMap must run first in each test.
     */
    private lateinit var activity: MapActivity
    /**
     * Assigned in the getMapAsync callback; openMap checks isInitialized before reading it.
     */
    private lateinit var map: GoogleMap
    /**
     * Only used to add a second screen's texts to timeout messages.
     */
    private var lastActivity: android.app.Activity? = null

    /** Opens the map as the app does: Splash loads the translations and signs in with the stored token. */
    private fun openMap(email: String = "anna.parker@example.com", password: String = "Parker2024") {
        // Cleared so the splash must exchange the user token itself, as on a fresh start.
        ApiToken.accessToken = null
        val body = RequestBody.create(MediaType.parse("application/json"), """{"username":"$email","password":"$password"}""")
        ApiToken.userToken = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "auth/login/mobile").post(body).build()).execute()
                .use { it.header("Refresh-Token") }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // The map is built from the exact intent the splash started, so its extras reach
        // MapActivity.
        activity = Robolectric.buildActivity(MapActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // The map is usable only once the callback has assigned it and the first search has drawn
        // markers.
        waitUntil { this::map.isInitialized && map.markers.isNotEmpty() }
        // Consumes every activity start recorded so far, so later peeks see only starts caused by
        // the test itself.
        while (shadowOf(activity).nextStartedActivity != null) continue
    }

    /** Like waitUntil, with the clock running, so that delayed work (filter delay, panel switch) runs too. */
    private fun waitFor(done: () -> Boolean) = try {
        // Each step also draws a frame, as the screen does: the sliding panel moves on drawn frames.
        waitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); activity.window.decorView.draw(Canvas()); done() }
    } catch (e: IllegalStateException) {
        // A timeout that surfaces as IllegalStateException is rethrown as an AssertionError
        // listing marker positions, visible texts, the pending start and the second screen's
        // texts.
        throw AssertionError("timed out; markers " + map.markers.map { it.position } + ", texts " + activity.visibleTexts() +
                ", started " + shadowOf(activity).peekNextStartedActivity() + ", last " + lastActivity?.visibleTexts(), e)
    }

    /**
     * Callers follow this with waitFor, since the searches and markers that respond to the camera
     * arrive asynchronously.
     */
    private fun moveCamera(lat: Double, lng: Double, zoom: Float) = map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))

    /**
     * Matches within 1e-4 degrees on each axis. For example, a marker at 42.69645 differs from
     * 42.6964 by 0.00005 and matches, while one at 42.6969 differs by 0.0005 and does not.
     */
    private fun markerAt(lat: Double, lng: Double): Marker? =
            map.markers.firstOrNull { Math.abs(it.position.latitude - lat) < 1e-4 && Math.abs(it.position.longitude - lng) < 1e-4 }

    /**
     * Generic so each caller chooses the view type; the cast to T is unchecked.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** Taps the view with [id] once the panel's slide has brought it on screen, as a user does. */
    private fun tapWhenShown(id: Int) {
        // The panel slides in over drawn frames, so the view must actually be on screen before the
        // tap.
        waitFor { view<View>(id).shownToUser() }
        view<View>(id).tap()
    }

    /** Zooms in on the parking at [lat], [lng] and taps its marker. */
    private fun tapParking(lat: Double, lng: Double, beforeTap: () -> Unit = {}) {
        // Zoom 15 is close enough for the cluster to split into single parking markers.
        moveCamera(lat, lng, 15f)
        waitFor { markerAt(lat, lng) != null }
        // beforeTap runs after the marker exists but before the tap, so any server change it makes
        // affects only the request the tap triggers.
        beforeTap()
        // The marker is looked up again here; the wait above has shown it is present.
        map.clickMarker(markerAt(lat, lng)!!)
    }

    @Test
    fun cameraStopsSearchTheVisibleAreaAndDrawItsParkings() {
        openMap()
        // The whole world is in view: the seven listed parkings crowd into one cluster; on-street ones also get their street line.
        waitFor { map.polylines.size == 2 }
        // The message lists positions so that a failure shows how the markers were grouped.
        assertEquals(map.markers.map { it.position }.toString(), 1, map.markers.size)
        moveCamera(42.6935, 23.327, 15f)
        // Zoomed in (the answer already covers it, so no new search), the cluster splits into the parkings' own markers.
        waitFor { markerAt(42.6964, 23.326) != null && markerAt(42.664, 23.289) != null }
    }

    @Test
    fun theFilterIsStoredAndChangesWhichParkingsAndPricesShow() {
        openMap()
        moveCamera(42.68, 23.31, 13f)
        waitFor { markerAt(42.664, 23.289) != null }
        // The toggle writes the choice to shared preferences at once, so the next line can read it
        // synchronously.
        activity.findViewById<View>(R.id.monthlyToggle).tap()
        assertEquals("monthly_filter", SharedPrefs.getString("parking_filter_option"))
        // The mall lot has no monthly tariff on offer: it leaves the map, the garage stays.
        waitFor { markerAt(42.664, 23.289) == null && markerAt(42.6964, 23.326) != null }
        tapParking(42.6964, 23.326)
        // With the monthly filter on, the panel's price shows the monthly tariff.
        waitFor { text(R.id.info_window_map_marker_et_price).contains("120") }
        activity.findViewById<View>(R.id.hourlyToggle).tap()
        assertEquals("hourly_filter", SharedPrefs.getString("parking_filter_option"))
        // The filter's search (after its delay) is answered before the camera moves on.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The garage must still be on the map once the hourly search has been answered.
        waitFor { markerAt(42.6964, 23.326) != null }
        // Out of the area searched last: a new search, whose answer drops Sofia's markers and street lines.
        moveCamera(42.146, 24.749, 13f)
        // All three must hold at once: the Plovdiv marker appeared, Sofia's garage is gone, and no
        // street lines remain.
        waitFor { markerAt(42.146, 24.749) != null && markerAt(42.6964, 23.326) == null && map.polylines.isEmpty() }
    }

    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun myLocationAsksPermissionThenFollowsTheDeviceAndShowsItsAddress() {
        // With DeviceGeocoder installed as a shadow, an address lookup at these coordinates
        // returns the place registered here.
        DeviceGeocoder.place("5 Vasil Levski Blvd, Sofia", 42.6964, 23.326)
        openMap()
        val fab = view<View>(R.id.map_content_layout_fab_my_loc)
        // The first tap only requests the permission, since none is granted yet.
        fab.tap()
        assertEquals(MapActivity.REQUEST_CODE_LOCATION_PERMISSION, shadowOf(activity).lastRequestedPermission.requestCode)
        // Granted before onRequestPermissionsResult is called so the app's own permission check
        // then passes; 0 in the results array is PERMISSION_GRANTED.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The mock location is the position the camera is expected to follow.
        LocationServices.getFusedLocationProviderClient(activity).setMockLocation(Location("gps").apply { latitude = 42.6964; longitude = 23.326 })
        activity.onRequestPermissionsResult(MapActivity.REQUEST_CODE_LOCATION_PERMISSION,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(0))
        // Exact equality works because the camera target is expected to be the same doubles given
        // to the mock location.
        waitFor { map.cameraPosition.target.latitude == 42.6964 && map.cameraPosition.target.longitude == 23.326 }
        assertTrue(map.isMyLocationEnabled)
        // The system runs the address lookup the map asked for; its answer fills the search field.
        Robolectric.buildIntentService(FetchAddressIntentService::class.java, shadowOf(activity.application).nextStartedService).create().handleIntent()
        waitFor { text(R.id.map_edit_text) == "5 Vasil Levski Blvd, Sofia" }
    }

    @Test
    fun placeSearchMovesTheCameraOrShowsTheAddressError() {
        openMap()
        val search = view<DelayAutoCompleteTextView>(R.id.map_edit_text)
        search.requestFocus()
        search.setText("Plov")
        // The adapter fills only after the field's delay and the suggestion request have run.
        waitFor { search.adapter.count > 0 }
        assertEquals("Plovdiv, Bulgaria", search.adapter.getItem(0).toString())
        search.onItemClickListener.onItemClick(null, null, 0, 0L) // the tap on the first suggestion
        // The place lies near a parking: the map shows its marker.
        waitFor { map.cameraPosition.zoom == 12f && map.cameraPosition.target.latitude == 42.1354 && markerAt(42.146, 24.749) != null }

        search.setText("Atlantis")
        // Triggers the same lookup as the keyboard's search key; a place that can't be found ends
        // in the toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { ShadowToast.getTextOfLatestToast() == "Address not found" }
    }

    @Test
    fun aTappedParkingFillsItsPanelAndNavigates() {
        openMap()
        tapParking(42.6964, 23.326)
        // The zone number confirms the panel has loaded the tapped parking before its buttons are
        // checked.
        waitFor { text(R.id.info_window_map_marker_et_zone_number) == "G-101" }
        assertTrue(view<View>(R.id.info_window_map_marker_btn_book).isEnabled)
        // Waits for the sliding panel to reveal the navigate button before tapping it.
        tapWhenShown(R.id.info_window_map_marker_fab)
        val nav = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, nav.action)
        // The navigation intent is a geo URI carrying the parking's coordinates both as the
        // location and as the query.
        assertEquals("geo:42.6964,23.326?q=42.6964,23.326", nav.dataString)

        tapWhenShown(R.id.parking_info_button_clickable_area)
        // peek leaves the start queued; the next line consumes it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(FullParkingDescriptionActivity::class.java.name, details.component?.className)
        // The parking id travels as a string extra.
        assertEquals("101", details.getStringExtra("parking_id"))
    }

    @Test
    fun panelBranches() {
        openMap()
        // The exchange space is taken right now: its Book button is off.
        tapParking(42.6969, 23.3417)
        waitFor { text(R.id.info_window_map_marker_et_zone_number) == "E-103" }
        assertFalse(view<View>(R.id.info_window_map_marker_btn_book).isEnabled)
        try {
            // Maintenance is switched on only after the marker is found, so only the panel's
            // request fails.
            tapParking(42.6735, 23.348) { server.setMaintenance(true) }
            // isShown is true only when the view and all of its ancestors are visible.
            waitFor { view<View>(R.id.info_window_map_marker_tv_error).isShown }
            assertEquals("Something went wrong", text(R.id.info_window_map_marker_tv_error))
        } finally {
            // Switched off in finally so later tests reach a working server.
            server.setMaintenance(false)
        }
    }

    @Test
    fun fullDescriptionShowsTheDetailsAndOpensTheGallery() {
        openMap()
        tapParking(42.6964, 23.326)
        waitFor { text(R.id.info_window_map_marker_et_zone_number) == "G-101" }
        tapWhenShown(R.id.parking_info_button_clickable_area)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("101", intent.getStringExtra("parking_id"))
        // The details screen is built from the captured intent, as the system would build it.
        val details = Robolectric.buildActivity(FullParkingDescriptionActivity::class.java, intent).setup().get()
        // The counter reading 3 shows that the parking's details have loaded.
        waitFor { details.findViewById<TextView>(R.id.counter).text == "3" }
        assertTrue(details.visibleTexts().containsAll(listOf("G-101", "No shuttle.")))
        details.findViewById<View>(R.id.circle_button_with_counter).tap()
        // The gallery is a dialog fragment, so the test checks for it in the fragment manager.
        waitFor { details.supportFragmentManager.fragments.any { it is ParkingGalleryDialog } }
    }

    @Test
    fun onStreetPanelAndItsWeekOfTimeSlots() {
        openMap()
        tapParking(42.689067, 23.318600)
        // On-street parkings fill a section number instead of a zone number.
        waitFor { text(R.id.info_window_map_marker_et_section_number) == "A-12" }
        tapWhenShown(R.id.parking_info_button_clickable_area)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullOnStreetParkingDescriptionActivity::class.java.name, intent.component?.className)
        val details = Robolectric.buildActivity(FullOnStreetParkingDescriptionActivity::class.java, intent).setup().get()
        // Kept so that a timeout message includes this screen's texts.
        lastActivity = details
        val tabs = details.findViewById<TabLayout>(R.id.weekdays_tabs)
        waitFor { tabs.tabCount == 7 }
        assertTrue(details.visibleTexts().contains("2 hrs per day"))
        // The week's tabs start on Sunday, so index 1 below is Monday.
        assertEquals(listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"), (0 until 7).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        // Monday's slots, 08:00-19:00 and 19:00-23:59.
        waitFor { details.visibleTexts().any { it.contains("19:00") } }
    }

    private fun drawerOpens(itemId: Int): Intent? {
        // Opened without animation so the menu action runs on an already open drawer.
        view<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // Runs the work the opening posted before the menu item is picked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        view<PTNavigationView>(R.id.drawer_navigation_view).menu.performIdentifierAction(itemId, 0)
        // The drawer's close animation has no frames here: it ends at once.
        view<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START, false)
        // The pick leads to an activity start, which this returns after consuming it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun drawerShowsTheUserAndOpensItsScreens() {
        openMap()
        val nav = view<PTNavigationView>(R.id.drawer_navigation_view)
        waitFor { nav.usernameTextView?.text == "Anna Petrova" }
        val picture = nav.findViewById<ViewGroup>(R.id.profile_image)
        // The picture loads into an ImageView nested in the profile_image container; a non-null
        // drawable shows the load finished.
        waitFor { picture.getChildAt(0).findViewById<ImageView>(R.id.profile_image).drawable != null }
        // An ordinary account does not see the owner's spaces item.
        assertFalse(nav.menu.findItem(R.id.drawer_spaces).isVisible)
        assertEquals(SettingsActivity::class.java.name, drawerOpens(R.id.drawer_settings)?.component?.className)
    }

    @Test
    fun ownersSeeTheOwnerGroupAndOpenTheirSpaces() {
        openMap("owen.owner@example.com", "Owner2024")
        val nav = view<PTNavigationView>(R.id.drawer_navigation_view)
        // The owner group appears only after the server's answer for this account arrives, hence
        // the wait.
        waitFor { nav.menu.findItem(R.id.drawer_spaces).isVisible }
        assertEquals(OwnerSpacesActivity::class.java.name, drawerOpens(R.id.drawer_spaces)?.component?.className)
    }
}

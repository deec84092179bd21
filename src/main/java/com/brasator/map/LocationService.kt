/*
 * Keeps a GoogleMap camera on the device position or on a chosen place, and turns device positions
 * into address text for the owner's callback. Locking runs a permission check, then a
 * location-settings check, then fused location updates; each update moves the camera and starts
 * FetchAddressIntentService, whose answer comes back through addressReceiver. When the settings
 * need the user, the owner gets the exception plus a LocationSettingResolutionCallbackImpl that
 * later starts updates or falls back to the last known location. mRequestingLocationUpdates is the
 * shared lock flag. Camera moves do nothing until onMapReady has stored the map.
 */
package com.brasator.map

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.brasator.ParkingTelecomApp
import com.brasator.enums.LogLevel
import com.brasator.extensions.checkAnyLocationPermission
import com.brasator.util.LogUtil
import com.brasator.util.PTLogger
import com.brasator.util.PermissionHelper
import com.brasator.util.Utils

import java.util.Arrays

class LocationService(
    private val mContext: Context,
    private val mCallback: LocationServiceCallback
) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    LocationListener {
    /**
     * Built only by checkLocationSetting; resumeLocationUpdates passes it through unchanged, so it
     * stays null until a settings check has run.
     */
    private var mLocationRequest: LocationRequest? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationCallback: LocationCallback? = null
    private var mMap: GoogleMap? = null
    private var mLastLatLngByPlaceId: LatLng? = null
    /**
     * Lock flag read by locationLocked, onConnected and isMyLocation; set only in
     * startLocationUpdates and cleared only in stopLocationUpdates.
     */
    private var mRequestingLocationUpdates = false
    /**
     * The first onConnected takes the full lock path; later connections only resume updates if
     * still locked.
     */
    private var firstConnection = true
    /**
     * Cached device coordinates that isMyLocation compares against; both stay 0.0 until a position
     * has been read.
     */
    private var myLocLat = 0.0
    private var myLocLng = 0.0
    /**
     * Latest device position from either update path; isMyLocation prefers it while locked.
     */
    private var lastPositionUpdate: LatLng? = null

    /** Hands the address line of a found address to the callback. */
    private val addressReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        // Runs on the main thread because the Handler wraps the main looper; failure codes and
        // addresses without a first line are dropped, so the callback hears only of successes.
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            val address: Address? = resultData?.getParcelable(FetchAddressIntentService.RESULT_DATA_KEY)
            if (resultCode == FetchAddressIntentService.SUCCESS_RESULT) address?.getAddressLine(0)?.let { mCallback.onLocationNameReceived(it) }
        }
    }

    init {
        initFusedLocationClient()
    }

    private fun initFusedLocationClient() {
        // Uses the application context rather than mContext.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(ParkingTelecomApp.appContext)

        // A result can hold several locations; each one moves the camera and starts its own
        // address lookup, so a batch of three fixes means three lookups.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult != null) {
                    locationResult.locations.forEach { location ->
                        lastPositionUpdate = LatLng(location.latitude, location.longitude)
                        goTo(location)
                    }
                }
            }
        }
    }

    fun goToPlace(placeId: String) {
        // Only ID, NAME and LAT_LNG are requested, and only a success listener is attached, so a
        // failed fetch moves nothing.
        val placesClient: PlacesClient = Places.createClient(mContext)

        val placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()

        val placeResponse = placesClient.fetchPlace(request)
        placeResponse.addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place
            mLastLatLngByPlaceId = place.latLng
            // Place results zoom to 12, while device positions keep the current zoom.
            goTo(mLastLatLngByPlaceId, DEFAULT_ZOOM_LEVEL)
            PTLogger.log(TAG, "Place found: " + place.name)
        }
    }

    /**
     * Null is ignored. The intent carries no EXTRA_FETCH_MODE, so the service falls back to
     * FETCH_MODE_FROM_LOCATION and reverse-geocodes the LatLng.
     */
    fun goTo(location: Location?) {
        location?.let {
            val latitude = location.latitude
            val longitude = location.longitude
            val latLng = LatLng(latitude, longitude)

            goTo(latLng)
            // The device's address, looked up by FetchAddressIntentService, goes to the callback.
            mContext.startService(Intent(mContext, FetchAddressIntentService::class.java)
                .putExtra(FetchAddressIntentService.RECEIVER, addressReceiver)
                .putExtra(FetchAddressIntentService.EXTRA_LOCATION_DATA, latLng))
        }
    }

    /**
     * Kotlin picks this overload for a one-argument call because it needs no default, and it
     * passes the sentinel so the zoom is kept.
     */
    fun goTo(latLng: LatLng?) {
        goTo(latLng, IGNORE_ZOOM_LEVEL);
    }

    fun goTo(latLng: LatLng?, zoomLevel: Float = IGNORE_ZOOM_LEVEL) {
        latLng ?: return

        // IGNORE_ZOOM_LEVEL (-1) means pan only; any other value, e.g. 12, pans and zooms to that
        // level.
        val cameraUpdate = when (zoomLevel == IGNORE_ZOOM_LEVEL) {
            true -> CameraUpdateFactory.newLatLng(latLng)
            else -> CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
        }
        mMap?.animateCamera(cameraUpdate)
    }

    fun onMapReady(map: GoogleMap) {
        mMap = map

        // Without permission the my-location layer stays off until onGranted in lockToMyLocation
        // enables it.
        if (checkAnyLocationPermission(mContext)) {
            mMap?.let { initMapSettings(it) }
        }
    }

    override fun onConnected(bundle: Bundle?) {
        PTLogger.log(TAG, "Google api client connected!")

        // Pairs with onConnectionSuspended, which pauses updates but keeps the flag so this branch
        // can resume them.
        when {
            firstConnection -> {
                firstConnection = false
                lockToMyLocation()
            }
            mRequestingLocationUpdates -> resumeLocationUpdates()
        }
    }

    fun lockToMyLocation() {
        // Returns at once while locked, so a repeat call runs no second settings check or update
        // request.
        if (locationLocked()) return

        when (checkAnyLocationPermission(mContext)) {
            // The settings check has to come first because it creates mLocationRequest, which
            // startLocationUpdates needs.
            true -> checkLocationSetting { task ->
                try {
                    // Throws the task's failure as ApiException; getting past it means the
                    // settings satisfy the request.
                    task.getResult(ApiException::class.java)
                    startLocationUpdates()
                } catch (ex: ApiException) {
                    when (ex.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            // The owner shows the resolution and reports the outcome through the
                            // impl, which calls back into this service.
                            val resolvableEx = ex as ResolvableApiException
                            mCallback.onLocationSettingResolutionRequired(resolvableEx, LocationSettingResolutionCallbackImpl(this))
                        }

                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            // Settings can't be changed, so the camera moves once to the last
                            // known location and nothing is locked.
                            goToMyBestAvailableLocation()
                        }

                        else -> {
                        } //NO-OP
                    }
                }
            }
            // The owner asks for permission; onGranted checks again, enables the map layer and
            // retries the lock, while a denial is only logged.
            false -> mCallback.onLocationPermissionNeeded(object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    if (checkAnyLocationPermission(mContext)) {
                        mMap?.let { initMapSettings(it) }
                        lockToMyLocation()
                    }
                }

                override fun onDenied(deniedPermissions: Array<String>) {
                    PTLogger.log(LogUtil.getTag(this@LocationService), "Location permission denied!", LogLevel.ERROR)
                }
            })
        }
    }

    fun unlockMyLocation() {
        // Returns early when not locked, so onLocationUnlocked fires only on a real change.
        if (!locationLocked()) return

        stopLocationUpdates()
    }

    fun locationLocked(): Boolean {
        return mRequestingLocationUpdates
    }

    /**
     * Internal so LocationSettingResolutionCallbackImpl can start updates once the user has fixed
     * the settings.
     */
    internal fun startLocationUpdates() {
        mRequestingLocationUpdates = true
        resumeLocationUpdates()
        mCallback.onLocationLocked()
    }

    private fun resumeLocationUpdates() {
        // Without permission nothing is requested, yet startLocationUpdates has already set the
        // flag.
        if (checkAnyLocationPermission(mContext) && mLocationCallback != null && mFusedLocationClient != null) {
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback!!, null)
        }
    }

    private fun stopLocationUpdates() {
        mRequestingLocationUpdates = false
        // Stop clears the flag; pause alone, used on suspension, keeps it so onConnected can
        // resume.
        pauseLocationUpdates()
        mCallback.onLocationUnlocked()
    }

    private fun pauseLocationUpdates() {
        if (mLocationCallback == null || mFusedLocationClient == null) return

        mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
    }

    /**
     * Returns early when Utils.equalsDoubleWithPrecision with precision 0.001 matches both
     * coordinates to the camera target. Unlike the fused callback path, this starts no address
     * lookup.
     */
    override fun onLocationChanged(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        val currentCameraPosition = mMap?.cameraPosition
        currentCameraPosition?.let {
            val oldLatitude = it.target.latitude
            val oldLongitude = it.target.longitude
            val sameLocationWithPrecision = Utils.equalsDoubleWithPrecision(oldLatitude, latitude, 0.001)
                    && Utils.equalsDoubleWithPrecision(oldLongitude, longitude, 0.001)
            if (sameLocationWithPrecision) return
        }

        val latLng = LatLng(latitude, longitude)

        lastPositionUpdate = latLng
        goTo(latLng)
    }

    /**
     * While locked with a known update it uses lastPositionUpdate. Otherwise the last-location
     * listener fills the cache only after this returns, so this call compares against earlier
     * values, which are 0.0, 0.0 the first time.
     */
    fun isMyLocation(latLng: LatLng?): Boolean {
        if (latLng != null && checkAnyLocationPermission(mContext)) {
            val myLatLng: LatLng? = lastPositionUpdate

            if (mRequestingLocationUpdates && myLatLng != null) {
                myLocLat = myLatLng.latitude
                myLocLng = myLatLng.longitude
            } else if (mFusedLocationClient != null) {
                val task = mFusedLocationClient!!.lastLocation
                task?.addOnSuccessListener { location: Location? ->
                    location?.let {
                        myLocLat = it.latitude
                        myLocLng = it.longitude
                    }
                }
            }

            return (Utils.equalsDoubleWithPrecision(latLng.latitude, myLocLat, 0.001)
                    && Utils.equalsDoubleWithPrecision(latLng.longitude, myLocLng, 0.001))
        }
        return false
    }

    /**
     * Internal for the resolution callback; moves once, leaves the lock flag alone, and
     * goTo(Location) also starts an address lookup.
     */
    internal fun goToMyBestAvailableLocation() {
        if (checkAnyLocationPermission(mContext) && mFusedLocationClient != null) {
            val task = mFusedLocationClient!!.lastLocation
            task?.addOnSuccessListener { location: Location? -> goTo(location) }
        }
    }

    private fun checkLocationSetting(resultCallback: OnCompleteListener<LocationSettingsResponse>) {
        // High accuracy, 10 000 ms interval, 5 000 ms fastest; resumeLocationUpdates reuses this
        // request.
        mLocationRequest = LocationRequest.create()
        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest?.interval = 10000L
        mLocationRequest?.fastestInterval = 5000L
        mLocationRequest?.let {
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(it)
                .setAlwaysShow(true)
            LocationServices.getSettingsClient(ParkingTelecomApp.appContext)
                .checkLocationSettings(builder.build())
                .addOnCompleteListener(resultCallback)
        }
    }

    /**
     * Pauses without clearing the lock flag, so the next onConnected resumes updates.
     */
    override fun onConnectionSuspended(i: Int) {
        PTLogger.log(TAG, "Google api client connection suspended!")
        pauseLocationUpdates()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        //NO-OP
    }

    /**
     * The owner implements these to ask for permission, show a settings resolution and learn of
     * lock changes and addresses.
     */
    interface LocationServiceCallback {
        fun onLocationPermissionNeeded(callback: PermissionHelper.PermissionCallback)

        fun onLocationSettingResolutionRequired(resolvable: ResolvableApiException, callback: LocationSettingResolutionCallback)

        fun onLocationLocked()

        fun onLocationNameReceived(address: String)

        fun onLocationUnlocked()

        /**
         * Implemented by LocationSettingResolutionCallbackImpl; the owner reports the resolution
         * outcome through it.
         */
        interface LocationSettingResolutionCallback {
            fun onLocationSettingResolution(requestCode: Int, resultCode: Int, data: Intent?)

            fun onFailure()
        }
    }

    companion object {
        private const val TAG = "LocationService"
        private const val DEFAULT_ZOOM_LEVEL = 12f
        private const val IGNORE_ZOOM_LEVEL = -1f

        /**
         * Turns on the device-location dot but hides the built-in my-location button.
         */
        private fun initMapSettings(map: GoogleMap) {
            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = false
        }
    }
}

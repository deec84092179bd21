/*
 * Sends the outcome of a location-settings resolution back to LocationService: RESULT_OK starts
 * locked updates, while any other result code or a failure moves the camera once to the last known
 * location.
 */
package com.brasator.map

import android.app.Activity
import android.content.Intent

class LocationSettingResolutionCallbackImpl(private val service: LocationService): LocationService.LocationServiceCallback.LocationSettingResolutionCallback {



    override fun onLocationSettingResolution(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> service.startLocationUpdates()
            else -> service.goToMyBestAvailableLocation()
        }
    }

    override fun onFailure() {
        service.goToMyBestAvailableLocation()
    }
}

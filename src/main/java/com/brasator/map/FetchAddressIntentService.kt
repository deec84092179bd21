package com.brasator.map

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver

import com.google.android.gms.maps.model.LatLng
import com.brasator.enums.LogLevel
import com.brasator.util.PTLogger

import java.io.IOException
import java.util.Locale

/**
 * Asynchronously handles an intent using a worker thread. Receives a ResultReceiver object and a location through an
 * intent. Tries to fetch the address for the location using a Geocoder, and sends the result to the ResultReceiver.
 */
class FetchAddressIntentService : IntentService {
  private lateinit var mReceiver: ResultReceiver
  private lateinit var mGeocoder: Geocoder

  constructor() : super(TAG)

  constructor(name: String) : super(name)

  /**
   * Tries to get the location address using a Geocoder. If successful, sends an address to a result receiver. If unsuccessful, sends a failure
   * result instead.
   *
   * This service calls this method from the default worker thread with the intent that started the service. When this method returns, the
   * service automatically stops.
   */
  override fun onHandleIntent(intent: Intent?) {
    // A new Geocoder is built for each intent with an English locale, so returned address lines
    // are in English whatever the device locale is.
    mGeocoder = Geocoder(applicationContext, Locale.ENGLISH)
    var addresses: List<Address> = ArrayList()

    // A null intent returns before mReceiver is set, so no result is sent to anyone.
    if (intent == null) {
      return
    }

    val fetchMode = intent.getIntExtra(EXTRA_FETCH_MODE, FETCH_MODE_FROM_LOCATION)
    // The receiver extra is required. If it is missing, this throws before any lookup is
    // attempted.
    mReceiver = intent.getParcelableExtra(RECEIVER)!!

    if (fetchMode == FETCH_MODE_FROM_LOCATION) {
      val location: LatLng? = intent.getParcelableExtra(EXTRA_LOCATION_DATA)
      if (location != null) {
        try {
          // Only the first match is requested. IO or coordinate errors are only logged and leave
          // the list empty, which is reported as FAILURE_RESULT below.
          addresses = mGeocoder.getFromLocation(location.latitude, location.longitude, 1) ?: ArrayList()
        } catch (ioException: IOException) {
          PTLogger.log(TAG, ioException.message, LogLevel.ERROR)
        } catch (illegalArgumentException: IllegalArgumentException) {
          PTLogger.log(TAG, illegalArgumentException.message, LogLevel.ERROR)
        }
      }
    } else {
      // Any mode other than FETCH_MODE_FROM_LOCATION takes this branch. A missing name is looked
      // up as an empty string, and only IOException is caught here.
      val locationName: String = intent.getStringExtra(EXTRA_LOCATION_DATA) ?: ""
      try {
        addresses = mGeocoder.getFromLocationName(locationName, 1) ?: ArrayList()
      } catch (ioException: IOException) {
        PTLogger.log(TAG, ioException.message, LogLevel.ERROR)
      }
    }

    // The list is empty on a missing location, a failed lookup or no match, and all three send
    // FAILURE_RESULT.
    if (addresses.isEmpty()) {
      deliverResultToReceiver(FAILURE_RESULT, fetchMode, null)
    } else {
      val address: Address = addresses[0]
      deliverResultToReceiver(SUCCESS_RESULT, fetchMode, address)
    }
  }

  /**
   * Sends a resultCode and the address to the receiver.
   */
  private fun deliverResultToReceiver(resultCode: Int, requestMode: Int, address: Address?) {
    // The mode is echoed back so one receiver can tell which kind of request answered. The address
    // is null on failure.
    val bundle = Bundle().apply {
      putInt(EXTRA_FETCH_MODE, requestMode)
      putParcelable(RESULT_DATA_KEY, address)
    }
    mReceiver.send(resultCode, bundle)
  }

  companion object {
    const val SUCCESS_RESULT = 0
    const val FAILURE_RESULT = 1
    private const val PACKAGE_NAME = "com.google.android.gms.location.sample.locationaddress"
    private const val TAG = "FetchAddressIntentService"
    const val RECEIVER = "$PACKAGE_NAME.RECEIVER"
    const val RESULT_DATA_KEY = "$PACKAGE_NAME.RESULT_DATA_KEY"
    const val EXTRA_LOCATION_DATA = "$PACKAGE_NAME.EXTRA_LOCATION_DATA"
    const val EXTRA_FETCH_MODE = "$PACKAGE_NAME.EXTRA_FETCH_MODE"
    /**
     * These are the values for EXTRA_FETCH_MODE. A missing extra is treated as
     * FETCH_MODE_FROM_LOCATION.
     */
    const val FETCH_MODE_FROM_LOCATION = 0
    const val FETCH_MODE_FROM_LOCATION_NAME = 1
  }
}

/*
 * Replaces Android's Geocoder with a Robolectric shadow that answers from a map the tests fill, so
 * the address service runs with no geocoding backend. Each test places an address, builds the
 * intent service with a result receiver and a fetch mode, and runs one intent on the test thread.
 * It then reads the result code and the Address parcel that the receiver got. The ask helper also
 * checks that every reply echoes the requested fetch mode.
 */
package com.brasator.map

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.ResultReceiver
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder, given its addresses by the test (the service makes a new Geocoder for every request). */
@Implements(Geocoder::class)
class DeviceGeocoder {
    companion object {
        /**
         * Companion state, keyed by the address line, so every Geocoder the service builds sees
         * the places the test added.
         */
        val known = mutableMapOf<String, Address>()
        fun place(name: String, lat: Double, lng: Double) {
            known[name] = Address(Locale.ENGLISH).apply { latitude = lat; longitude = lng; setAddressLine(0, name) }
        }
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        known.values.filter { it.latitude == latitude && it.longitude == longitude }.take(maxResults)

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        listOfNotNull(known[locationName]).take(maxResults)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class FetchAddressIntentServiceTest {

    /**
     * With a null handler, onReceiveResult runs on the sending thread, so the result is there by
     * the time handleIntent returns.
     */
    private class Answer : ResultReceiver(null) {
        /**
         * -1 means no result has arrived yet.
         */
        var code = -1
        var data: Bundle? = null
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) { code = resultCode; data = resultData }
        /**
         * Null when the reply has no bundle or no address under RESULT_DATA_KEY, as in the failure
         * case.
         */
        val address: Address? get() = data?.getParcelable(FetchAddressIntentService.RESULT_DATA_KEY)
    }

    private fun ask(mode: Int, configure: Intent.() -> Unit): Answer {
        val answer = Answer()
        val intent = Intent(RuntimeEnvironment.getApplication(), FetchAddressIntentService::class.java)
            .putExtra(FetchAddressIntentService.RECEIVER, answer).putExtra(FetchAddressIntentService.EXTRA_FETCH_MODE, mode)
        intent.configure()
        // handleIntent runs the service's work on the test thread rather than on the IntentService
        // worker.
        Robolectric.buildIntentService(FetchAddressIntentService::class.java, intent).create().handleIntent()
        // Even a failed reply must carry the fetch mode; data!! fails the test if no bundle came
        // back.
        assertEquals(mode, answer.data!!.getInt(FetchAddressIntentService.EXTRA_FETCH_MODE))
        return answer
    }

    @Test
    fun aLocationIsAnsweredWithItsAddress() {
        DeviceGeocoder.place("5 Vasil Levski Blvd, Sofia", 42.6934, 23.3353)
        val answer = ask(FetchAddressIntentService.FETCH_MODE_FROM_LOCATION) {
            putExtra(FetchAddressIntentService.EXTRA_LOCATION_DATA, LatLng(42.6934, 23.3353))
        }
        assertEquals(FetchAddressIntentService.SUCCESS_RESULT, answer.code)
        assertEquals("5 Vasil Levski Blvd, Sofia", answer.address!!.getAddressLine(0))
    }

    @Test
    fun aNameIsAnsweredWithItsAddressAndAnUnknownOneFails() {
        DeviceGeocoder.place("Old Town Garage", 42.1478, 24.7512)
        val found = ask(FetchAddressIntentService.FETCH_MODE_FROM_LOCATION_NAME) {
            putExtra(FetchAddressIntentService.EXTRA_LOCATION_DATA, "Old Town Garage")
        }
        assertEquals(FetchAddressIntentService.SUCCESS_RESULT, found.code)
        // A delta of 0.0 works because the latitude comes back as it was placed.
        assertEquals(42.1478, found.address!!.latitude, 0.0)

        val unknown = ask(FetchAddressIntentService.FETCH_MODE_FROM_LOCATION_NAME) {
            putExtra(FetchAddressIntentService.EXTRA_LOCATION_DATA, "Nowhere")
        }
        assertEquals(FetchAddressIntentService.FAILURE_RESULT, unknown.code)
        assertNull(unknown.address)
    }
}

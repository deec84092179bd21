package com.brasator.api

import com.brasator.api.response.ApiResponse
import com.brasator.enums.LogLevel
import com.brasator.retrofit.otto.BusProvider
import com.brasator.retrofit.otto.events.ApiError
import com.brasator.util.PTLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Retrofit callback of every call that AbstractController enqueues. Any HTTP response, error
 * codes included, goes on to the ApiCallback; a call that got no response at all (no network,
 * timeout, unreadable body) is posted on the bus as an ApiError.
 */
class ProxyCallback<T : ApiResponse<BusinessContext>>(private val callback: ApiCallback<T>) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        callback.onResponse(response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        PTLogger.log("RESPONSE", "Call to ${call.request().url()} failed: ${t.message}", LogLevel.ERROR)
        BusProvider.getInstance().bus.post(ApiError(t))
    }
}

/*
 * Turns each call on the ParkingTelecomApi interface into an asynchronous request whose result is
 * posted on the Otto bus instead of returned. api() builds a reflective proxy whose handler
 * forwards the method to Api.instance(), enqueues the Call with a callback bound to that method
 * and business context, and hands the Call back. The callback stores auth tokens and the
 * translations ETag from headers, turns some error codes into bus events, and posts the parsed
 * ApiResponse tagged with success and context.
 */
package com.brasator.controller

import com.brasator.api.Api
import com.brasator.api.ApiCallback
import com.brasator.api.BusinessContext
import com.brasator.api.ParkingTelecomApi
import com.brasator.api.ProxyCallback
import com.brasator.api.events.ApiResponseNotFoundEvent
import com.brasator.api.events.ApiResponseNotModifiedEvent
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.events.ApiResponseServerErrorEvent
import com.brasator.api.events.ApiTokenExpiredEvent
import com.brasator.api.response.ApiResponse
import com.brasator.retrofit.otto.BusProvider
import com.brasator.util.ApiToken
import com.brasator.util.Translator
import retrofit2.Call
import retrofit2.Response
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

@Suppress("UNCHECKED_CAST")
open class AbstractController : PTController {

    private val etagHeaderKey = "ETag"

    @JvmOverloads
    protected fun api(businessContext: BusinessContext? = null): ParkingTelecomApi {
        return Proxy.newProxyInstance(
            ParkingTelecomApi::class.java.classLoader,
            arrayOf(ParkingTelecomApi::class.java), newInvocationHandler(businessContext)
        ) as ParkingTelecomApi
    }

    private fun newInvocationHandler(businessContext: BusinessContext?): InvocationHandler {
        return InvocationHandler { _, method, os ->
            val call = method.invoke(Api.instance(), *(os ?: arrayOfNulls(0))) as Call<ApiResponse<BusinessContext>>
            val callback = newApiCallback(method, businessContext)
            // The Call is already enqueued when returned, so callers need not execute it, and the
            // controllers here ignore it.
            call.enqueue(ProxyCallback(callback))
            call
        }
    }

    private fun newApiCallback(
        method: Method,
        businessContext: BusinessContext?
    ): ApiCallback<ApiResponse<BusinessContext>> {
        return object : ApiCallback<ApiResponse<BusinessContext>>() {
            override fun onResponse(response: Response<ApiResponse<BusinessContext>>) {
                val bus = BusProvider.getInstance().bus
                var apiResponse: ApiResponse<BusinessContext>? = null

                if (response.isSuccessful) {
                    apiResponse = response.body()

                    with(response.headers()) {
                        // Each token is overwritten only when its header is present, so a response
                        // without them keeps the stored values.
                        if (get("Authorization") != null)
                            ApiToken.accessToken = get("Authorization")
                        if (get("Refresh-Token") != null)
                            ApiToken.userToken = get("Refresh-Token")
                    }
                } else {
                    // For 304, 401, 404, 412 and 500 a dedicated event is posted and apiResponse
                    // stays null, so nothing more is posted at the end; any other error code is
                    // parsed into the method's declared response type.
                    when (response.code()) {
                        304 -> {
                            bus.post(ApiResponseNotModifiedEvent())
                        }
                        401 -> {
                            bus.post(ApiTokenExpiredEvent())
                        }
                        404 -> {
                            bus.post(ApiResponseNotFoundEvent())
                        }
                        412 -> {
                            // Posted here as parsed, once; apiResponse stays null, so it is not
                            // posted again below.
                            val preconditionFailed = Api.parseError(
                                response,
                                ApiResponsePreconditionFailedEvent::class.java
                            )
                            if (preconditionFailed != null)
                                bus.post(preconditionFailed)
                        }
                        500 -> {
                            bus.post(ApiResponseServerErrorEvent())
                        }
                        else -> {
                            val responseClass =
                                resolveActualResponseClass<Any>(method)
                            // For a method returning Call<R>, the error body is parsed as R and,
                            // if non-null, posted below with isSuccessful false.
                            apiResponse = Api.parseError(response, responseClass as Class<ApiResponse<BusinessContext>>)
                        }
                    }
                }

                val raw = response.raw()
                // Read for every response, success or error, including the codes above; a missing
                // or empty ETag leaves the stored value untouched.
                val eTag = raw.header(etagHeaderKey)
                if (eTag != null && eTag.isNotEmpty())
                    Translator.getInstance().translationsEtag= eTag

                apiResponse?.apply {
                    this.isSuccessful = response.isSuccessful
                    this.businessContext = businessContext

                    bus.post(this)
                }
            }
        }
    }

    private fun <R> resolveActualResponseClass(method: Method): Class<R> {
        // Takes the first type argument of the declared return type, so the method must return a
        // parameterized type whose first argument is a plain class; a wildcard or nested generic
        // argument fails the cast.
        return ((method.genericReturnType as ParameterizedType).actualTypeArguments[0] as Class<R>?)!!
    }
}

/*
 * Builds one ParkingTelecomApi lazily and turns failed responses into typed ApiResponse objects.
 * instance() caches the first non-null service. parseError decodes an error body through the
 * shared Retrofit converter and, if decoding throws, falls back to createDefaultError, which
 * returns status code -2 with a localized invalid-response message.
 */
package com.brasator.api

import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.api.response.ApiResponse
import com.brasator.api.response.ApiStatus
import com.brasator.common.ExceptionHandler
import com.brasator.enums.LogLevel
import com.brasator.retrofit.RetrofitFactory
import com.brasator.util.PTLogger
import com.squareup.moshi.JsonDataException
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response

object Api {

    private var sApi: ParkingTelecomApi? = null

    /**
     * Synchronized so that concurrent first calls build only one service; if the build yields
     * null, nothing is cached and the next call tries again.
     */
    @Synchronized fun instance(): ParkingTelecomApi? {
        if (sApi == null) {
            sApi = RetrofitFactory.build()?.create(ParkingTelecomApi::class.java)
        }

        return sApi
    }

    fun <T:ApiResponse<BusinessContext>> parseError(response: Response<*>, clazz: Class<T>): T? {

        try {

            val converter: Converter<ResponseBody, T>? = RetrofitFactory.instance?.responseBodyConverter(clazz, arrayOfNulls(0))
            val errorBody: ResponseBody? = response.errorBody()

            // A missing error body or converter yields null, not the default error. Converting
            // reads the one-shot body, so a response can be parsed only once.
            return if (errorBody !=null && converter!=null) {
                converter.convert(errorBody)
            } else {
                null
            }

        } catch (e:IOException) {
            PTLogger.log("RESPONSE", "Could not parse error response: ${e.message}", LogLevel.ERROR)
            return createDefaultError(clazz)
        } catch (e: JsonDataException) {
            PTLogger.log("RESPONSE", "Could not parse error response: ${e.message}", LogLevel.ERROR)
            return createDefaultError(clazz)
        } catch (e: Exception) {
            PTLogger.log("RESPONSE", "Could not parse error response: ${e.message}", LogLevel.ERROR)
            return createDefaultError(clazz)
        }
    }

    private fun <T:ApiResponse<BusinessContext>> createDefaultError(clazz: Class<T>): T? {

        var resp: T? = null

        try {
            // clazz needs an accessible no-argument constructor; if creation fails, the handler
            // runs and null is returned.
            resp = clazz.newInstance()
            val status:ApiStatus<BusinessContext> = ApiStatus()
            status.code = -2

            status.message = ParkingTelecomApp.appContext.resources.getString(R.string.strInvalidServerResponse)

            resp?.apiStatus = status

        } catch (e: InstantiationException) {
            ExceptionHandler.Handle(e)
        } catch (e: IllegalAccessException) {
            ExceptionHandler.Handle(e)
        }

        return resp
    }
}

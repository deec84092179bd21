package com.brasator.api

import com.brasator.api.response.ApiResponse
import retrofit2.Response

/**
 * Receives the raw Retrofit response that ProxyCallback hands on; network failures never reach it.
 */
abstract class ApiCallback<T : ApiResponse<BusinessContext>> {
    abstract fun onResponse(response: Response<T>)
}

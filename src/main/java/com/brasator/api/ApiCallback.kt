package com.brasator.api

import com.brasator.api.response.ApiResponse
import retrofit2.Response

/**
 * Declared with `in`, so a callback typed for a wider response type also accepts narrower ones.
 * The response may be null.
 */
interface ApiCallback<in T : ApiResponse<BusinessContext>> {
    fun onResponse(response: Response<T>?)
}

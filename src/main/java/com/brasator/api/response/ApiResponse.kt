/*
 * Sets out what every response exposes: a status, a success flag and a business context.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext

import java.io.Serializable

interface ApiResponse<C : BusinessContext> : Serializable {
    var apiStatus: ApiStatus<C>
    var isSuccessful: Boolean
    var businessContext: C?
}

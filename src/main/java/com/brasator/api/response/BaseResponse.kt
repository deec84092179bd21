/*
 * Keeps one optional ApiStatus and derives every public value from it. Before a status is set,
 * reads fall back to defaults.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext

import java.io.Serializable

open class BaseResponse<C : BusinessContext> : ApiResponse<C>, Serializable {

    private var responseStatus: ApiStatus<C>? = null

    /**
     * Returns -1 when no status has been set.
     */
    val statusCode: Int
        get() = responseStatus?.code ?: -1

    val statusMessage: String?
        get() = responseStatus?.message

    /**
     * Throws NullPointerException if read before any status is assigned.
     */
    override var apiStatus: ApiStatus<C>
        get() = responseStatus!!
        set(value) {
            responseStatus = value
        }

    /**
     * Without a status it reports success, and a write is dropped because there is nothing to
     * store it in.
     */
    override var isSuccessful: Boolean
        get() = if (responseStatus != null) responseStatus!!.isSuccessful else true
        set(value) {
            responseStatus?.isSuccessful = value
        }

    /**
     * Like isSuccessful, reads give null and writes are lost until a status exists.
     */
    override var businessContext: C?
        get() = responseStatus?.businessContext
        set(value) {
            responseStatus?.businessContext = value
        }

}

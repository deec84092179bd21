package com.brasator.api.response

import com.brasator.api.BusinessContext
import java.io.Serializable

/**
 * The status part of every reply. The business context is set on the client side only, so it is
 * transient and never read from or written to JSON.
 */
class ApiStatus<C : BusinessContext> : Serializable {

    var code: Int = 0

    var message: String? = null

    var isSuccessful: Boolean = false

    @Transient
    var businessContext: C? = null

}

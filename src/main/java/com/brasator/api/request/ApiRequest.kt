/*
 * Contract for requests whose business context can be read back and replaced; the getter may
 * return null.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

interface ApiRequest<C : BusinessContext?> {

    fun getBusinessContext(): C?

    fun setBusinessContext(context: C)

}

/*
 * Default ApiRequest that keeps its business context in a field marked JVM-transient, so
 * serializers that honor that flag leave the context out of the request.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext
import kotlin.jvm.Transient

open class BaseRequest<C : BusinessContext?> : ApiRequest<C> {

    @Transient
    var mBusinessContext: C? = null

    override fun getBusinessContext(): C? {
        return mBusinessContext
    }

    override fun setBusinessContext(context: C) {
        mBusinessContext = context
    }

}

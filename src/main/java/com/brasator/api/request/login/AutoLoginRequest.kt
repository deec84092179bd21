/*
 * Carries a nullable user token in a BusinessContext request.
 */
package com.brasator.api.request.login

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class AutoLoginRequest : BaseRequest<BusinessContext>() {

    var userToken: String? = null
}

/*
 * Login credentials: username and password, each null until set.
 */
package com.brasator.api.request.login

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class LoginRequest : BaseRequest<BusinessContext>() {

    var username: String? = null

    var password: String? = null

}

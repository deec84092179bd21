/*
 * Social login data: the e-mail, the provider's auth code and access token, and the social type,
 * all null until set.
 */
package com.brasator.api.request.login

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest
import java.io.Serializable

/**
 * Serializable, because RegistrationData carries it.
 */
class SocialLoginRequest : BaseRequest<BusinessContext>(), Serializable {

    var email: String? = null

    var authCode: String? = null

    var accessToken: String? = null

    /**
     * The SocialType name.
     */
    var type: String? = null

}

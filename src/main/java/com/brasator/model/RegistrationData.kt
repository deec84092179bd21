/*
 * Registration request in the Registration business context. It carries email, name and password,
 * or social-login type, id, auth code and request. It also holds the notification and privacy
 * consents, which stay false unless set.
 */
package com.brasator.model

import com.brasator.api.BusinessContexts
import com.brasator.api.request.BaseRequest
import com.brasator.api.request.login.SocialLoginRequest
import com.brasator.api.request.registration.Name
import java.io.Serializable

class RegistrationData : BaseRequest<BusinessContexts.Registration>(), Serializable {

    var email: String? = null
    var name: Name? = null
    var password: String? = null
    var socialType: String? = null
    var socialId: String? = null
    var authCode: String? = null
    var notification: Boolean = false
    var privacy: Boolean = false
    var socialLoginRequest: SocialLoginRequest? = null

    companion object {

        /**
         * A fixed stream version means Java serialization does not compute one from the class
         * shape.
         */
        private const val serialVersionUID: Long = 4786903621949930860L
    }
}

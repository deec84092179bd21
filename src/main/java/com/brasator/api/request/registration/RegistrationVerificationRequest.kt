package com.brasator.api.request.registration

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

/**
 * Checks, before registering, whether the e-mail can be used.
 */
class RegistrationVerificationRequest : BaseRequest<BusinessContext?>() {

    var email: String? = null

}

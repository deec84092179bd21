/*
 * Request holding only the e-mail of the account to recover.
 */
package com.brasator.api.request.login

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class ForgottenPasswordRequest : BaseRequest<BusinessContext>() {

    var email: String? = null

}

package com.brasator.api.response.registration

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

/**
 * code 100 means the e-mail can be registered; any other code comes with a message to show.
 */
class VerifyRegistrationResponse : BaseResponse<BusinessContext>() {

    var code: Int = 0

    var message: String? = null

}

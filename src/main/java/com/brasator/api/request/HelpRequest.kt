package com.brasator.api.request

import com.brasator.api.BusinessContext

/**
 * Sent as the body of the support request: a subject and the message text.
 */
class HelpRequest : BaseRequest<BusinessContext?>() {

    var subject: String? = null

    var payload: String? = null

}

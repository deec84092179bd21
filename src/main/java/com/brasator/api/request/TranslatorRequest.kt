package com.brasator.api.request

import com.brasator.api.BusinessContext

/**
 * Asks for the translations of one locale; both values go to the server as query parameters.
 */
class TranslatorRequest : BaseRequest<BusinessContext?>() {

    var locale: String = ""

    var platform: String? = null

}

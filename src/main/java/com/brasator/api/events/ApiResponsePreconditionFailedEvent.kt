package com.brasator.api.events

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

/**
 * The body of an HTTP 412 reply; code tells the screens which check failed.
 */
class ApiResponsePreconditionFailedEvent : BaseResponse<BusinessContext>() {

    var code: Int = 0

}

package com.brasator.api.response.login

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse
import com.brasator.enums.SystemMessageType

/**
 * A null messageType means there is no message to show.
 */
class SystemMessageResponse : BaseResponse<BusinessContext>() {

    var messageType: SystemMessageType? = null

    var message: String? = null

}

package com.brasator.api.response.profile

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

/**
 * The plate as stored by the server.
 */
class AddPlateResponse : BaseResponse<BusinessContext>() {

    var value: String? = null

}

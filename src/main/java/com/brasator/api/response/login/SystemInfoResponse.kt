/*
 * Response type on BaseResponse with BusinessContext that adds one nullable field, backendVersion,
 * which stays null until set.
 */
package com.brasator.api.response.login

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

class SystemInfoResponse : BaseResponse<BusinessContext>() {

    /*============ VARIABLES TO HOLD RESPONSE DATA ================*/
    var backendVersion: String? = null

}

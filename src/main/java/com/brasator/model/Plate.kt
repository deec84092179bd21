package com.brasator.model

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

/**
 * A stored licence plate. Also the reply of the single-plate lookup, hence a response.
 */
class Plate : BaseResponse<BusinessContext>() {

    var id: Long? = null

    var value: String = ""

}

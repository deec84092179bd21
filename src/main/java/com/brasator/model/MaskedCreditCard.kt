package com.brasator.model

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

/**
 * A stored card as the server shows it: only its id and a masked, readable text such as
 * "VISA **** 1111". Also the reply of the single-card lookup, hence a response.
 */
class MaskedCreditCard : BaseResponse<BusinessContext>() {

    var id: Long? = null

    var humanReadableFormat: String = ""

}

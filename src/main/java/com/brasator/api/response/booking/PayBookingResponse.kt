/*
 * Adds no fields and carries only the members inherited from BaseResponse.
 */
package com.brasator.api.response.booking

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

class PayBookingResponse : BaseResponse<BusinessContext>() {
}

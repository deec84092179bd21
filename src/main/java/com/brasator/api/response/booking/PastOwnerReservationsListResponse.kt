/*
 * Wraps a list of BookingResponse items; content is null until it is set.
 */
package com.brasator.api.response.booking

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

class PastOwnerReservationsListResponse : BaseResponse<BusinessContext>() {
    var content: List<BookingResponse>? = null
}

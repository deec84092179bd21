/*
 * Request holding only the id of one booking.
 */
package com.brasator.api.request.booking

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class GetBookingByIdRequest : BaseRequest<BusinessContext?>() {

    var id: String? = null

}

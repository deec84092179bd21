package com.brasator.api.request.booking

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class PayBookingRequest : BaseRequest<BusinessContext?>() {

    /**
     * The id of the booking to pay; only this goes to the server, in the path.
     */
    var id: String? = null

}

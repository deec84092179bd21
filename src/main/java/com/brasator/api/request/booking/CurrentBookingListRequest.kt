package com.brasator.api.request.booking

import com.brasator.api.request.BasePagedRequest

/**
 * A page of the parker's current bookings with the given status.
 */
class CurrentBookingListRequest : BasePagedRequest() {

    var status: String? = null

}

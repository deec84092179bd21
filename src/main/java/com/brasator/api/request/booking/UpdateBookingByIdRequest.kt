/*
 * Adds an optional price to all the booking fields of BookingRequest.
 */
package com.brasator.api.request.booking

import com.brasator.model.Price

class UpdateBookingByIdRequest : BookingRequest() {

    var price: Price? = null

}

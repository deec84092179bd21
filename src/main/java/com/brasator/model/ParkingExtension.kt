package com.brasator.model

import com.brasator.api.BusinessContext
import com.brasator.api.entity.Duration
import com.brasator.api.response.BaseResponse

/**
 * An extension of a parking in progress: sent when creating or updating one, and the server's
 * reply with its id and price.
 */
class ParkingExtension : BaseResponse<BusinessContext>() {

    var id: String? = null

    var duration: Duration? = null

    var payment: Payment? = null

    var price: Price? = null

}

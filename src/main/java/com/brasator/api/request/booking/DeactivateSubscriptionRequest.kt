package com.brasator.api.request.booking

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

/**
 * Sent as the body of the subscription PATCH; the id also goes in the path.
 */
class DeactivateSubscriptionRequest : BaseRequest<BusinessContext?>() {

    var id: String? = null

    var cancelledSubscription: Boolean = false

}

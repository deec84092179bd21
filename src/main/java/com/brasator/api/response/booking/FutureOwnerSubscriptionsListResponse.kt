/*
 * Wraps a list of SubscriptionResponse items; content is null until it is set.
 */
package com.brasator.api.response.booking

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

class FutureOwnerSubscriptionsListResponse: BaseResponse<BusinessContext>() {

    var content: List<SubscriptionResponse>? = null
}

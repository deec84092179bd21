/*
 * Declares a paged request that adds nothing to BasePagedRequest.
 */
package com.brasator.api.request.booking

import com.brasator.api.request.BasePagedRequest

class CurrentSubscriptionsListRequest : BasePagedRequest() {
}

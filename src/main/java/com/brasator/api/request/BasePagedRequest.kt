package com.brasator.api.request

import com.brasator.api.BusinessContext
import com.brasator.enums.SortingDirection

/**
 * Base of the list requests. Every list is asked for once, so the defaults name the first page,
 * newest first.
 */
open class BasePagedRequest : BaseRequest<BusinessContext?>() {

    var page: Int = 0

    var size: Int = 20

    var sortDirection: SortingDirection = SortingDirection.DESC

}

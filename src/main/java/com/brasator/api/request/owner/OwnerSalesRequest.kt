package com.brasator.api.request.owner

import com.brasator.api.request.BasePagedRequest

/**
 * A page of the owner's sales; paging comes entirely from BasePagedRequest.
 */
class OwnerSalesRequest : BasePagedRequest()

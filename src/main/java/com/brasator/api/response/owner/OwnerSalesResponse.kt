package com.brasator.api.response.owner

import com.brasator.api.BusinessContext
import com.brasator.api.entity.OwnerSale
import com.brasator.api.response.BaseResponse

/**
 * One page of the owner's sales.
 */
class OwnerSalesResponse : BaseResponse<BusinessContext>() {

    var content: List<OwnerSale>? = null

}

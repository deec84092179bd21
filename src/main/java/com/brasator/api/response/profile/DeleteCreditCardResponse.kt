package com.brasator.api.response.profile

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

/**
 * Only its status is read.
 */
class DeleteCreditCardResponse : BaseResponse<BusinessContext>()

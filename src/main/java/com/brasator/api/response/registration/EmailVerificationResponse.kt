package com.brasator.api.response.registration

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

/**
 * Only its status is carried.
 */
class EmailVerificationResponse : BaseResponse<BusinessContext>()

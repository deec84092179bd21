package com.brasator.api.response

import com.brasator.api.BusinessContext

/**
 * Reply to a support request; only its status is read.
 */
class HelpResponse : BaseResponse<BusinessContext>()

package com.brasator.api.response.registration

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

/**
 * Only its status is read; a success leads to the login with the same credentials.
 */
class RegistrationResponse : BaseResponse<BusinessContext>()

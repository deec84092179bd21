package com.brasator.api.request.registration

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

/**
 * Carries no fields; posting it asks the server to send the verification e-mail.
 */
class EmailVerificationRequest : BaseRequest<BusinessContext?>()

/*
 * Empty request; anything it sends comes from its BaseRequest superclass.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class DeleteCurrentUserProfileRequest : BaseRequest<BusinessContext>()

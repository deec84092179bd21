/*
 * Declares nothing of its own beyond BaseRequest typed to BusinessContext.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class CommonDataProfileRequest : BaseRequest<BusinessContext>()

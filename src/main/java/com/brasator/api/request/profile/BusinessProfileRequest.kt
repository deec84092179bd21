/*
 * Adds no fields; all its content comes from BaseRequest over BusinessContext.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class BusinessProfileRequest : BaseRequest<BusinessContext>()

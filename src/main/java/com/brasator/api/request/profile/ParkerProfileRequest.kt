/*
 * Adds nothing to BaseRequest; its type alone tells requests apart.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class ParkerProfileRequest : BaseRequest<BusinessContext>()

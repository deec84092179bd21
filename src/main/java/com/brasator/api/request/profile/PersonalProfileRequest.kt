/*
 * Declares no members beyond those inherited from BaseRequest over BusinessContext.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class PersonalProfileRequest : BaseRequest<BusinessContext>()

/*
 * Carries the name of the profile to make the default, null until assigned.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class DefaultProfileChangeRequest : BaseRequest<BusinessContext>() {
    var defaultProfile: String? = null
}

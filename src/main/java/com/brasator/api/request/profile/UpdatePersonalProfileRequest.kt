/*
 * Builds a personal profile update whose two ids come from a PersonalProfileResponse. There is no
 * empty constructor, so a response is always needed.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest
import com.brasator.api.response.profile.PersonalProfileResponse

import java.io.Serializable

class UpdatePersonalProfileRequest(personalProfile: PersonalProfileResponse) : BaseRequest<BusinessContext>(), Serializable {
    var defaultCardId: Long? = personalProfile.defaultCardId
    var defaultPlateId: Long? = personalProfile.defaultPlateId
}

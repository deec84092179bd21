/*
 * Holds the name, phone and image URL for a profile update; the second constructor fills them from
 * the loaded profile.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest
import com.brasator.api.request.registration.Name
import com.brasator.api.response.profile.CommonProfileResponse
import com.brasator.model.Phone

import java.io.Serializable

class UpdateCommonProfileRequest() : BaseRequest<BusinessContext>(), Serializable {

    /**
     * All three fields stay null unless set or taken from a profile.
     */
    var name: Name? = null
    var phone: Phone? = null
    var imageURL: String? = null

    /**
     * Takes the name, phone and image URL from the loaded profile.
     */
    constructor(commonProfile: CommonProfileResponse) : this() {
        this.name = commonProfile.name
        this.phone = commonProfile.phone
        this.imageURL = commonProfile.imageURL
    }
}

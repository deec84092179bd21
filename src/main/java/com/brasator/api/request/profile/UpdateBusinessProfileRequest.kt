/*
 * Builds a business profile update, either empty through the no-argument constructor or prefilled
 * from a fetched BusinessProfileResponse. The prefilled form lets a caller change one field and
 * still send the others unchanged. It also implements Serializable.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.model.CompanyAddress

import java.io.Serializable

class UpdateBusinessProfileRequest() : BaseRequest<BusinessContext>(), Serializable {

    var defaultCardId: Long? = null
    var defaultPlateId: Long? = null
    var companyName: String? = null
    var companyAddress: CompanyAddress? = null

    /**
     * Copies card id, plate id, company name and address from the response; all four may be null.
     */
    constructor(businessProfile: BusinessProfileResponse) : this() {
        this.defaultCardId = businessProfile.defaultCardId
        this.companyName = businessProfile.companyName
        this.defaultPlateId = businessProfile.defaultPlateId
        this.companyAddress = businessProfile.companyAddress
    }
}

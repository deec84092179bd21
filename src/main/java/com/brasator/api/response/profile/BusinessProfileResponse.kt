/*
 * Holds business profile data: the company name and address, plus the ids of the default plate and
 * card, each null when unset.
 */
package com.brasator.api.response.profile

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse
import com.brasator.model.CompanyAddress

class BusinessProfileResponse : BaseResponse<BusinessContext>() {
    var companyName:String? = null
    var companyAddress: CompanyAddress? = null
    var defaultPlateId:Long? = null
    var defaultCardId:Long? = null
}

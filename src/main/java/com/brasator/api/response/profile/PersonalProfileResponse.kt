/*
 * Holds the personal profile's default plate and card ids, each null when unset.
 */
package com.brasator.api.response.profile

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

class PersonalProfileResponse : BaseResponse<BusinessContext>() {
    var defaultPlateId:Long? = null
    var defaultCardId:Long? = null
}

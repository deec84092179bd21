/*
 * Holds parker profile data: the parking card, rating and default profile type, each null when
 * absent.
 */
package com.brasator.api.response.profile

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse
import com.brasator.model.ParkingCard

class ParkerProfileResponse : BaseResponse<BusinessContext>() {
    var parkingCard: ParkingCard? = null
    var rating: Float? = null
    var defaultProfileType:String? = null
}

/*
 * Builds a parker profile update, empty or prefilled from a ParkerProfileResponse. The prefilled
 * form lets a caller edit one value and keep the rest.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest
import com.brasator.api.response.profile.ParkerProfileResponse
import com.brasator.model.ParkingCard

import java.io.Serializable

class UpdateParkerProfileRequest() : BaseRequest<BusinessContext>(), Serializable {

    var parkingCard: ParkingCard? = null
    var rating: Float? = null
    var defaultProfileType: String? = null

    /**
     * Takes parking card, rating and default profile type from the response as they are, nulls
     * included.
     */
    constructor(parkerProfile: ParkerProfileResponse) : this() {
        this.parkingCard = parkerProfile.parkingCard
        this.rating = parkerProfile.rating
        this.defaultProfileType = parkerProfile.defaultProfileType
    }
}

package com.brasator.api.request

import com.brasator.api.BusinessContext
import com.brasator.model.ParkingExtension

class CreateParkingInProgressExtensionRequest : BaseRequest<BusinessContext?>() {

    /**
     * The id of the parking in progress that the extension belongs to.
     */
    var id: String? = null

    var extension: ParkingExtension? = null

}

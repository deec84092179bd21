package com.brasator.api.request

import com.brasator.api.BusinessContext

class ParkingSearchByIdRequest : BaseRequest<BusinessContext?>() {

    /**
     * The parking id; only this goes to the server, in the path.
     */
    var id: String? = null

}

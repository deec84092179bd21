/*
 * Request carrying one nullable parking id, held as a String.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class OnStreetParkingInfoRequest : BaseRequest<BusinessContext?>() {

    var parkingId: String? = null

}

/*
 * Same shape as OnStreetParkingInfoRequest: a single nullable String parking id.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class OnStreetParkingShortInfoRequest : BaseRequest<BusinessContext?>() {

    var parkingId: String? = null

}

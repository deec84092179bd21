/*
 * Gives full details of one on-street parking area, including currency, maximum stay, penalty and
 * boundary points as map coordinates.
 */
package com.brasator.api.response

import com.google.android.gms.maps.model.LatLng
import com.brasator.api.BusinessContext
import com.brasator.api.entity.OnStreetTimeSlotInfo
import com.brasator.enums.ParkingType

class OnStreetParkingInfoResponse : BaseResponse<BusinessContext>() {
    var id: Int = 0
    var currency: String? = null
    /**
     * Each string key maps to its own list of time-slot prices.
     */
    var prices: Map<String, List<OnStreetTimeSlotInfo>>? = null
    var maxStay: Int? = null
    /**
     * Starts as ONSTREET, so it is set even if nothing assigns it.
     */
    var parkingType: ParkingType = ParkingType.ONSTREET
    var name: String? = null
    var address: String? = null
    var zoneNumber: String? = null
    var sectionNumber: String? = null
    var penalty: Double? = null
    var parkingId: String? = null
    var points: Array<LatLng>? = null
}

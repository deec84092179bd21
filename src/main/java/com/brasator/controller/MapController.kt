/*
 * Subscribes to map and parking-lookup events and forwards each to the matching API call with no
 * business context; results arrive on the bus.
 */
package com.brasator.controller

import com.brasator.api.request.OnStreetParkingInfoRequest
import com.brasator.api.request.OnStreetParkingShortInfoRequest
import com.brasator.api.request.ParkingSearchByIdRequest
import com.brasator.api.request.map.MapSearchRequest
import com.brasator.api.request.map.ParkingInfoRequest
import com.squareup.otto.Subscribe

class MapController : AbstractController() {

    @Subscribe
    fun onMapSearchRequest(request: MapSearchRequest) {
        api().mapSearch(request)
    }

    @Subscribe
    fun onParkingSearchByIdRequest(request: ParkingSearchByIdRequest){
        // Only the id is forwarded; the rest of the event is not sent.
        api().parkingSearchById(request.id)
    }

    @Subscribe
    fun onParkingInfoRequest(request: ParkingInfoRequest){
        api().getParkingInfo(request.parkingId)
    }

    @Subscribe
    fun onOnStreetParkingShortInfoRequest(request: OnStreetParkingShortInfoRequest) {
        api().getShortOnStreetParkingInfo(request.parkingId)
    }

    @Subscribe
    fun onOnStreetParkingInfoRequest(request: OnStreetParkingInfoRequest) {
        api().getOnStreetParkingInfo(request.parkingId)
    }
}

/*
 * Wraps a list of OwnerParkingInProgress items; content stays null until it is set, so check for
 * null.
 */
package com.brasator.api.response.booking

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse
import com.brasator.api.response.OwnerParkingInProgress

class CurrentOwnerReservationsListResponse :  BaseResponse<BusinessContext>() {
    var content:List<OwnerParkingInProgress>? = null
}

/*
 * Pairs an order history with a parking short-info response; both start null.
 */
package com.brasator.model

import com.brasator.api.response.ParkingShortInfoResponse

class FullOrderHistory {
    var orderHistory: OrderHistory? = null
    var parkingShortInfo: ParkingShortInfoResponse? = null
}

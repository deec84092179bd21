/*
 * Describes one past parking charge: place, zone, parking type, billing time, price, masked card,
 * currency, receipt number and rating.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext
import com.brasator.enums.ParkingType
import com.brasator.model.MaskedCreditCard

class HistoryResponse(
    parkingName: String,
    parkingAddress: String,
    parkingZoneNumber: String,
    parkingType: ParkingType,
    billingDateTime: String,
    var price: Double,
    creditCardDTO: MaskedCreditCard,
    currency: String,
    receiptNumber: String,
    var rating: Int
) : BaseResponse<BusinessContext>() {
    /**
     * The constructor takes non-null values, but these properties are nullable vars, so they may
     * become null later. Price and rating stay non-null.
     */
    var parkingName: String? = parkingName
    var parkingAddress: String? = parkingAddress
    var parkingZoneNumber: String? = parkingZoneNumber
    var parkingType: ParkingType? = parkingType
    var billingDateTime: String? = billingDateTime
    var creditCardDTO: MaskedCreditCard? = creditCardDTO
    var currency: String? = currency
    var receiptNumber: String? = receiptNumber
}

/*
 * Serializable sale record that combines ids, a license plate and a status with nested
 * OwnerParkingInfo and OwnerParkingPrice objects, which stay null until assigned; authId and
 * ownerAuthId default to 0 rather than null.
 */
package com.brasator.api.entity

import com.brasator.enums.OwnerSaleStatus
import java.io.Serializable

class OwnerSale : Serializable {

    var id: String? = null

    var authId: Int = 0

    var ownerAuthId: Int = 0

    var licensePlate: String? = null

    var status: OwnerSaleStatus? = null

    var parking: OwnerParkingInfo? = null

    var price: OwnerParkingPrice? = null

    var createdOnTimestamp: Long? = null

    var updatedOnTimestamp: Long? = null

    var paymentDateTime: String? = null

}

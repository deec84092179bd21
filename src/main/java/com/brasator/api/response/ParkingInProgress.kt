/*
 * Holds one in-progress parking session as a mutable response with nullable fields. It matches the
 * owner variant except that it has no parkingOwnerId, and it exposes the leave-period total as a
 * property.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext
import com.brasator.api.entity.Duration
import com.brasator.enums.ParkingType
import com.brasator.enums.PaymentSource
import com.brasator.enums.PaymentStatus
import com.brasator.enums.PriceDuration
import com.brasator.model.ParkingExtension
import com.brasator.model.Payment
import com.brasator.model.Price

class ParkingInProgress : BaseResponse<BusinessContext>() {

    var tariffType: PriceDuration? = null
    var authId: Int? = null
    var duration: Duration? = null
    var extensions: List<ParkingExtension>? = null
    var id: String? = null
    var parkingId: String? = null
    var createdOnTimestamp: Long? = null
    var updatedOnTimestamp: Long? = null
    var licensePlate: String? = null
    var parkingType: ParkingType? = null
    var parkingName: String? = null
    var parkingAddress: String? = null
    var parkingZone: String? = null
    var paymentStatus: PaymentStatus? = null
    var payment: Payment? = null
    var price: Price? = null
    var source: PaymentSource? = null
    var thumbnailImageURL: String? = null

    /**
     * Gives null for a null or empty list; otherwise gives the entry at index size - 1.
     */
    fun lastExtension(): ParkingExtension? =
        if (extensions.isNullOrEmpty()) null else extensions!![extensions!!.size - 1]

    /**
     * Recomputed on every read, so it follows later changes to extensions. Null durations and null
     * leave periods are skipped; periods 20 and 10 give 30, and no extensions gives 0.
     */
    val leavePeriodForAllExtensions: Long get() =
        if (extensions.isNullOrEmpty()) 0 else (0 until extensions!!.size)
            .map { extensions!![it].duration?.leavePeriod }
            .filterNotNull().sum()
}

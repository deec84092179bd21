/*
 * Describes a parking briefly through nullable fields, and turns its type into display text
 * through the shared Translator instance.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext
import com.brasator.enums.ParkingCategory
import com.brasator.enums.ParkingType
import com.brasator.enums.Tariff
import com.brasator.util.Translator

class ParkingShortInfoResponse : BaseResponse<BusinessContext>() {

    var name: String? = null
    var address: String? = null
    var thumbnailImageURL: String? = null
    var parkingId: String? = null
    var parkingType: ParkingType? = null
    var parkingCategory: ParkingCategory? = null
    var tariff: Tariff? = null

    /**
     * When parkingType is null, the lookup still runs, with an empty key.
     */
    fun getParkingTypeLabel(): String = Translator.getInstance().getString(parkingType?.localizationKey ?: "")
}

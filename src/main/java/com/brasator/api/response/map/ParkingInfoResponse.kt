/*
 * Holds one parking's details as nullable mutable fields and derives three display values from
 * them each time they are read. The working hours and rating texts fill string resources from
 * ParkingTelecomApp.appContext using MessageFormat. The amenity list turns the raw amenity and
 * restriction strings into list items via ParkingAmenities and ParkingRestrictions. Because the
 * getters recompute on every access, the app context and Translator must be ready before they are
 * read.
 */
package com.brasator.api.response.map

import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse
import com.brasator.enums.ParkingAmenities
import com.brasator.enums.ParkingCategory
import com.brasator.enums.ParkingRestrictions
import com.brasator.enums.ParkingType
import com.brasator.enums.Tariff
import com.brasator.model.AmenityRestrictionListItem
import com.brasator.model.WorkingHours
import com.brasator.util.DateUtil
import com.brasator.util.Translator
import java.text.MessageFormat

class ParkingInfoResponse : BaseResponse<BusinessContext>() {

    /*======== VARIABLES TO HOLD RESPONSE DATA =========*/
    var parkingId: String? = null
    var parkingType: ParkingType? = null
    var parkingCategory: ParkingCategory? = null
    var currency: String? = null
    var tariff: Tariff? = null
    var shuttleInformation: String? = null
    var description: String? = null
    var workingHours: WorkingHours? = null
    /**
     * Elements may be null; the amenity getter skips null entries here and in amenities.
     */
    var restrictions: Array<String?>? = null
    var amenities: Array<String?>? = null
    var thumbnailImageURL: String? = null
    var imageUrls: Array<String>? = null
    var id: Long? = null
    var name: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var zoneNumber: String? = null
    var rating: Int = 0
    var cancellationPolicyType: String? = null
    var canBook: Boolean = false

    /**
     * Returns an empty string unless workingHours and both its from and to are non-null. Otherwise
     * the two times are formatted by DateUtil and inserted into strFormatWorkingHours.
     */
    val formattedWorkingHours: String get() {
        if (workingHours != null && workingHours!!.from != null && workingHours!!.to != null) {
            return MessageFormat.format(
                    ParkingTelecomApp.appContext.resources.getString(R.string.strFormatWorkingHours),
                    DateUtil.getHourFormatForWorkingHours(workingHours!!.from!!),
                    DateUtil.getHourFormatForWorkingHours(workingHours!!.to!!))
        }
        return ""
    }

    /**
     * Always produces text, even for the default rating 0. For example, rating 4 passes "4"
     * together with the translated str_rating label into strPlaceholderDots.
     */
    val formattedRating: String get() {
        return MessageFormat.format(
                ParkingTelecomApp.appContext.resources.getString(R.string.strPlaceholderDots),
                Translator.instance.getString("str_rating"),
                rating.toString())
    }

    /**
     * Builds a new list on each read, with amenities first in array order and then restrictions. A
     * null array adds nothing, so two null arrays yield an empty list.
     */
    val amenitiesAdRestrictionsInfoObjects: ArrayList<AmenityRestrictionListItem> get() {
        val intermediateList = ArrayList<AmenityRestrictionListItem>()

        //Add amenities
        if (amenities != null){
            for (singleAmenity in amenities!!)
                singleAmenity?.let { intermediateList.add(ParkingAmenities.getObjectWithImage(it)) }
        }

        //Add restrictions
        if (restrictions != null){
            for (singleRestriction in restrictions!!)
                singleRestriction?.let { intermediateList.add(ParkingRestrictions.getObjectWithImage(it)) }
        }
        return intermediateList
    }

}

/*
 * Sums up one on-street parking area along with its current prices. currentPricesAsString turns
 * those prices into one localized line, using the app's format string and formatAsCurrency with
 * this response's currency.
 */
package com.brasator.api.response

import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.api.BusinessContext
import com.brasator.api.entity.OnStreetTimeSlot
import com.brasator.enums.ParkingAvailability
import com.brasator.enums.ParkingType
import com.brasator.extensions.formatAsCurrency

import java.text.MessageFormat

class OnStreetParkingShortInfoResponse : BaseResponse<BusinessContext>()  {
    var id: Int = 0
    var name: String? = null
    var address: String? = null
    var zoneNumber: String? = null
    var sectionNumber: String? = null
    var parkingId: String? = null
    var currentPrices: Array<OnStreetTimeSlot>? = null
    var parkingType: ParkingType = ParkingType.ONSTREET

    /**
     * Starts as UNKNOWN until assigned.
     */
    var availability: ParkingAvailability = ParkingAvailability.UNKNOWN
    var currency: String? = null

    /**
     * Null only when currentPrices is null; an empty array gives an empty string. Each read
     * rebuilds the text and needs the app context to be available.
     */
    val currentPricesAsString: String?
        get() = if (currentPrices == null) null else {

            var currentPricesString = ""
            currentPrices?.let { currentPrices ->
                for (i in currentPrices.indices) {
                    // Each slot fills the format with its duration written directly before its
                    // unit's friendlyText, with no space, followed by its price formatted in this
                    // currency.
                    currentPricesString += MessageFormat.format(ParkingTelecomApp.getAppContext().getString(R.string.strFormatWorkingHours),
                        "${currentPrices[i].duration}${currentPrices[i].unit.friendlyText}", formatAsCurrency(currentPrices[i].price, currency))
                    // Puts a comma and space between entries but not after the last, so slots a, b
                    // and c give "a, b, c".
                    if (i != currentPrices.size - 1)
                        currentPricesString += ", "
                }
            }
            currentPricesString

        }
}

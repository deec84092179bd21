/*
 * Holds a search result: a nullable list of Parking entries plus the MapSearchRequest stored as
 * coordinates. Parking is a data class whose equality and hash use only parkingId, so sets and
 * distinct() treat entries sharing a parkingId as one. Its two filter methods both read the shared
 * selection in ParkingFilter.instance and check the matching tariff period (byHour, byDay or
 * byMonth). One tells whether the parking offers that period, and the other returns that period's
 * price. Their results change whenever that shared selection changes, so the filter should be set
 * before they are called.
 */
package com.brasator.api.response.map

import com.google.android.gms.maps.model.LatLng
import com.brasator.api.BusinessContext
import com.brasator.api.request.map.MapSearchRequest
import com.brasator.api.response.BaseResponse
import com.brasator.common.ParkingFilter
import com.brasator.enums.FilterOptions
import com.brasator.enums.ParkingAvailability
import com.brasator.enums.ParkingCategory
import com.brasator.enums.ParkingType
import com.brasator.enums.Tariff

class MapSearchResponse : BaseResponse<BusinessContext>() {

    var parkings: List<Parking>? = null
    var coordinates: MapSearchRequest? = null

    data class Parking(
            var availability: ParkingAvailability?,
            var parkingId: String?,
            var id: Long = 0L,
            var zoneNumber: String?,
            var latitude: Double?,
            var longitude: Double?,
            var currency: String?,
            var tariff: Tariff?,
            var rating: Int = 0,
            var current: Boolean = false,
            var parkingType: ParkingType?,
            var parkingCategory: ParkingCategory?,
            var isCanBook: Boolean = false,
            var streetLinePoints: Array<LatLng>?,
            var pinCoordinates: LatLng?
    ) {

        /**
         * Parking places are compared by their ids.
         */
        override fun equals(other: Any?): Boolean {
            // Two entries whose parkingId is null compare equal, since null == null.
            return other is Parking && parkingId == other.parkingId
        }

        override fun hashCode(): Int {
            // Matches equals by hashing only parkingId. A null id hashes to 0.
            return parkingId?.hashCode() ?: 0
        }

        /**
         * Returns true only when the selected filter is HOURLY_OPT, DAILY_OPT or MONTHLY_OPT and
         * tariff has that period set. Any other filter or a null tariff gives false, so a parking
         * with only byDay stays hidden under HOURLY_OPT.
         */
        fun defineParkingVisibility(): Boolean {
            val filterOption = ParkingFilter.instance.selectedFilter
            when (filterOption) {

                FilterOptions.HOURLY_OPT -> if (tariff != null && tariff!!.byHour != null) {
                    return true
                }

                FilterOptions.DAILY_OPT -> if (tariff != null && tariff!!.byDay != null) {
                    return true
                }

                FilterOptions.MONTHLY_OPT -> if (tariff != null && tariff!!.byMonth != null) {
                    return true
                }

                else -> {
                }
            }
            return false
        }

        /**
         * Follows the same branches as defineParkingVisibility. For example, DAILY_OPT with byDay
         * set returns byDay.price. When no branch matches, it returns 0F rather than null, so
         * callers cannot tell a missing period from a zero price by this value alone.
         */
        fun defineParkingPriceByFilter(): Float? {
            val filterOption = ParkingFilter.instance.selectedFilter
            when (filterOption) {

                FilterOptions.HOURLY_OPT -> if (tariff != null && tariff!!.byHour != null) {
                    return tariff!!.byHour!!.price
                }

                FilterOptions.DAILY_OPT -> if (tariff != null && tariff!!.byDay != null) {
                    return tariff!!.byDay!!.price
                }

                FilterOptions.MONTHLY_OPT -> if (tariff != null && tariff!!.byMonth != null) {
                    return tariff!!.byMonth!!.price
                }

                else -> {
                }
            }
            return 0F
        }

    }

}

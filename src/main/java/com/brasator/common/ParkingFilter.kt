/*
 * Keeps the user's chosen parking filter and booking option as process-wide state on one shared
 * instance. selectedFilter picks the tariff group and translated label that are shown, while
 * selectedBookingOption separately picks the price duration unit, so the two can differ. Each
 * lookup is an exhaustive when over the three FilterOptions values, so a new option fails to
 * compile until every branch is added.
 */
package com.brasator.common

import com.brasator.api.response.map.ParkingInfoResponse
import com.brasator.enums.FilterOptions
import com.brasator.enums.PriceDuration
import com.brasator.util.Translator

class ParkingFilter private constructor(){

    private object Holder { val INSTANCE = ParkingFilter() }

    companion object {
        const val HOURLY_OPT = "hourly_filter"
        const val DAILY_OPT = "daily_filter"
        const val MONTHLY_OPT = "monthly_filter"
        const val PARKING_FILTER_OPT = "parking_filter_option"

        @get:JvmName("instance")
        val instance: ParkingFilter by lazy {
            Holder.INSTANCE
        }

        fun getInstance(): ParkingFilter = instance
    }

    /**
     * Both start as hourly until a caller changes them.
     */
    var selectedFilter = FilterOptions.HOURLY_OPT
    var selectedBookingOption = FilterOptions.HOURLY_OPT

    /**
     * Returns null when response.tariff is null; with DAILY_OPT selected it returns tariff.byDay.
     */
    fun getTariffDetailsFromSelectedFilter(response: ParkingInfoResponse) =
        when(selectedFilter) {
            FilterOptions.HOURLY_OPT -> response.tariff?.byHour
            FilterOptions.DAILY_OPT -> response.tariff?.byDay
            FilterOptions.MONTHLY_OPT -> response.tariff?.byMonth
        }

    fun getTariffNameFromSelectedFilter() =
        when(selectedFilter) {
            FilterOptions.HOURLY_OPT -> Translator.instance.getString("str_filters_hourly")
            FilterOptions.DAILY_OPT -> Translator.instance.getString("str_filters_daily")
            FilterOptions.MONTHLY_OPT -> Translator.instance.getString("str_filters_monthly")
        }

    /**
     * Reads selectedBookingOption, not selectedFilter, despite its name.
     */
    fun getPriceDurationFromSelectedFilter() =
        when(selectedBookingOption) {
            FilterOptions.HOURLY_OPT -> PriceDuration.PER_HOUR
            FilterOptions.DAILY_OPT -> PriceDuration.PER_DAY
            FilterOptions.MONTHLY_OPT -> PriceDuration.PER_MONTH
        }
}

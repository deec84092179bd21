/*
 * Moshi-mapped price durations, each with a text key; hour, day and month reuse the filter keys,
 * while week has its own key.
 */
package com.brasator.enums

import com.squareup.moshi.Json

enum class PriceDuration (val localizationKey : String){
    @Json(name = "PER_HOUR") PER_HOUR("str_filters_hourly"),
    @Json(name = "PER_DAY") PER_DAY("str_filters_daily"),
    @Json(name = "PER_WEEK") PER_WEEK("str_per_week"),
    @Json(name = "PER_MONTH") PER_MONTH("str_filters_monthly")
}

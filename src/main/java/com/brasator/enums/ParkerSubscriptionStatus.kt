/*
 * Moshi-mapped subscription states; ACTIVE uses the key str_renewable and CANCELLED uses
 * str_limited.
 */
package com.brasator.enums

import com.squareup.moshi.Json

enum class ParkerSubscriptionStatus(val localizationKey : String) {
    @Json(name = "ACTIVE") ACTIVE("str_renewable"),
    @Json(name = "CANCELLED") CANCELLED("str_limited")
}

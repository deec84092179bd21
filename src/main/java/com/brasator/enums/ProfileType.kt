/*
 * Profile types that Moshi reads from the lowercase names personal and business.
 */
package com.brasator.enums

import com.squareup.moshi.Json

enum class ProfileType {
    @Json(name = "personal") PERSONAL,
    @Json(name = "business") BUSINESS
}

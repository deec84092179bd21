/*
 * Moshi-mapped system message kinds, covering system messages, updates, forced updates and
 * maintenance.
 */
package com.brasator.enums

import com.squareup.moshi.Json

enum class SystemMessageType {
    @Json(name = "SYSTEM") SYSTEM,
    @Json(name = "UPDATE") UPDATE,
    @Json(name = "FORCE_UPDATE") FORCE_UPDATE,
    @Json(name = "MAINTENANCE") MAINTENANCE
}

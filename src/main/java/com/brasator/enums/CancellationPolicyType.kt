/*
 * Holds one cancellation policy whose JSON name and localization key are the same text.
 */
package com.brasator.enums

import com.squareup.moshi.Json

enum class CancellationPolicyType (val localizationKey : String){
    @Json(name = "NO_CANCELLATION") NO_CANCELLATION("NO_CANCELLATION")
}

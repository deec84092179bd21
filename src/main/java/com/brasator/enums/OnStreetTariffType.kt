/*
 * Two on-street tariff kinds, flat or packages; Kotlin allows the trailing comma after the last
 * constant.
 */
package com.brasator.enums

enum class OnStreetTariffType {
    FLAT,
    PACKAGES,
}

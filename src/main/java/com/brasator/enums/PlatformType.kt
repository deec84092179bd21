/*
 * Two platform kinds, web and mobile, as plain constants.
 */
package com.brasator.enums

enum class PlatformType {
    WEB,
    MOBILE
}

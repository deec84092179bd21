/*
 * Serializable postal address whose parts are all nullable and mutable.
 */
package com.brasator.model

import java.io.Serializable

class CompanyAddress(
        var address: String?,
        var city: String?,
        var state: String?,
        var postalCode: String?,
        var countryCode: String?): Serializable {
}

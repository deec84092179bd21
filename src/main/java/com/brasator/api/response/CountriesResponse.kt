/*
 * Carries country entries in countryCodes, null until filled.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext
import com.brasator.model.Country

class CountriesResponse : BaseResponse<BusinessContext>() {
    var countryCodes: List<Country>? = null
}

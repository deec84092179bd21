package com.brasator.model

import java.io.Serializable

/**
 * An amount with its ISO 4217 currency code.
 */
class Price : Serializable {

    var amount: Double? = null

    var currencyCode: String? = null

}

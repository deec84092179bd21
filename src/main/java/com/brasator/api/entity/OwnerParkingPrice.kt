/*
 * Serializable price with nullable Float amounts for full, commission and net, plus a currency
 * code; nothing here derives one amount from the others.
 */
package com.brasator.api.entity

import java.io.Serializable

class OwnerParkingPrice : Serializable {

    var fullAmount: Float? = null

    var commission: Float? = null

    var netAmount: Float? = null

    var currencyCode: String? = null

}

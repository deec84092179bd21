/*
 * Serializable tariff with a nullable price and cancellation policy type, and isActive true by
 * default.
 */
package com.brasator.api.entity

import com.brasator.enums.CancellationPolicyType
import java.io.Serializable

class TariffDetails : Serializable {

    var price: Float? = null

    var cancellationPolicyType: CancellationPolicyType? = null

    var isActive = true

}

/*
 * Serializable payment details pairing a masked credit card with its payment request id.
 */
package com.brasator.model

import java.io.Serializable

class Payment : Serializable {
    var creditCard: MaskedCreditCard? = null
    var paymentRequestId: String? = null
}

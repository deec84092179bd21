/*
 * Sends a new card for the profile as five string fields, the whole card or its parts, each
 * encrypted and null until set.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class AddCreditCardRequest : BaseRequest<BusinessContext>() {
    var encryptedCard:String? = null
    var encryptedCardNumber: String? = null
    var encryptedSecurityCode: String? = null
    var encryptedExpiryMonth: String? = null
    var encryptedExpiryYear: String? = null
}

/*
 * Asks for one card by id; the id stays 0 until assigned.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class GetCreditCardRequest : BaseRequest<BusinessContext>() {
    var creditCardId: Long = 0
}

/*
 * Names the card to delete by its id, which starts at 0L.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class DeleteCreditCardRequest : BaseRequest<BusinessContext>() {
    var creditCardId: Long = 0L
}

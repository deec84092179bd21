/*
 * Holds the user's masked credit cards; the array stays null when the response leaves it out.
 */
package com.brasator.api.response.profile

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse
import com.brasator.model.MaskedCreditCard

class GetCreditCardsResponse : BaseResponse<BusinessContext>() {
    var data: Array<MaskedCreditCard>? = null
}

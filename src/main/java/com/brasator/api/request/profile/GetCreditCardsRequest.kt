/*
 * Holds no fields; it relies wholly on BaseRequest over BusinessContext.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class GetCreditCardsRequest : BaseRequest<BusinessContext>()

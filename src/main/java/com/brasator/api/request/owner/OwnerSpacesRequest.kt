/*
 * A BusinessContext request type with an empty body and no fields.
 */
package com.brasator.api.request.owner

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class OwnerSpacesRequest : BaseRequest<BusinessContext>()

/*
 * No fields of its own; all state comes from BaseRequest.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class GetPlatesRequest : BaseRequest<BusinessContext>()

/*
 * Request with no payload fields beyond the context from BaseRequest, which is transient.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class GetCountriesRequest : BaseRequest<BusinessContext?>()

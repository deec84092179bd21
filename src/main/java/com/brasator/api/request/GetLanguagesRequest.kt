/*
 * Request subclass with an empty body; only its type differs from BaseRequest.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class GetLanguagesRequest : BaseRequest<BusinessContext?>()

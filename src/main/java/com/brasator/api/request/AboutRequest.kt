/*
 * Request with no fields of its own, only the transient context it inherits from BaseRequest.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class AboutRequest : BaseRequest<BusinessContext?>()

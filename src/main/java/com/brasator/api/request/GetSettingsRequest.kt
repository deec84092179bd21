/*
 * Request that declares no fields and relies on BaseRequest alone for its context.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class GetSettingsRequest : BaseRequest<BusinessContext?>()

/*
 * Declares a BusinessContext request that carries no fields of its own.
 */
package com.brasator.api.request.login

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class SystemInfoRequest : BaseRequest<BusinessContext>()

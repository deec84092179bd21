/*
 * Carries platform, OS version and app version, each nullable and mutable, set through the
 * constructor.
 */
package com.brasator.api.request.login

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class SystemMessageRequest(var platform: String?, var osVersion: String?, var appVersion: String?) : BaseRequest<BusinessContext>()

/*
 * Adds no fields; only the inherited status matters here.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext

class NotificationTokenResponse : BaseResponse<BusinessContext>()

/*
 * Declares no fields of its own, so it carries only what BaseResponse provides.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext

class UpdatedSettingsResponse : BaseResponse<BusinessContext>()

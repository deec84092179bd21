/*
 * Deleting the current user's profile returns only base response fields.
 */
package com.brasator.api.response.profile

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

class DeleteCurrentUserProfileResponse : BaseResponse<BusinessContext>()

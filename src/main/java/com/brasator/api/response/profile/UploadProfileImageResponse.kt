/*
 * Carries one signed URL for the profile image upload, null when absent.
 */
package com.brasator.api.response.profile

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse

class UploadProfileImageResponse : BaseResponse<BusinessContext>() {
    var signedUrl: String? = null
}

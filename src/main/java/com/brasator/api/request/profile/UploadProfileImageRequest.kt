/*
 * Sends an image as an encoded string in encodedFile, together with its file name and content
 * type.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class UploadProfileImageRequest : BaseRequest<BusinessContext>() {
    var fileName: String? = null
    var encodedFile: String? = null
    var contentType: String? = null

}

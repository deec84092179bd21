/*
 * Holds the user's plates; the array stays null when the response has none.
 */
package com.brasator.api.response.profile

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse
import com.brasator.model.Plate

class GetPlatesResponse : BaseResponse<BusinessContext>() {
    var data: Array<Plate>? = null
}

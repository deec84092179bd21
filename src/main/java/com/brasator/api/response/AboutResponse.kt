/*
 * Returns a nullable array of labels, null when none are set.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext
import com.brasator.model.Label

class AboutResponse : BaseResponse<BusinessContext>() {
    var labels: Array<Label>? = null
}

/*
 * Wraps a list of in-progress parking sessions.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext

class ParkingsInProgressResponse : BaseResponse<BusinessContext>() {
    /**
     * Stays null until set.
     */
    var content: List<ParkingInProgress>? = null
}

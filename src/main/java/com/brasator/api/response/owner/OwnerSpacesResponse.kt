/*
 * Holds an owner's spaces and reports whether any of them carries the approved status.
 */
package com.brasator.api.response.owner

import com.brasator.api.BusinessContext
import com.brasator.api.entity.OwnerSpace
import com.brasator.api.response.BaseResponse
import com.brasator.enums.OwnerSpaceStatus

class OwnerSpacesResponse : BaseResponse<BusinessContext>() {
    var data: Array<OwnerSpace>? = null

    /**
     * Returns at the first approved space, so a null or empty array yields false.
     */
    fun atLeastOneParkingIsApproved(): Boolean {
        data?.forEach { space ->
            if (space.status_2 == OwnerSpaceStatus.APPROVED) {
                return true
            }
        }
        return false
    }
}

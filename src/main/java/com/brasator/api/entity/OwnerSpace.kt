package com.brasator.api.entity

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse
import com.brasator.enums.OwnerSpaceStatus

/**
 * One space of an owner: a list item of OwnerSpacesResponse and the reply to its update.
 */
class OwnerSpace : BaseResponse<BusinessContext>() {

    var id: Int? = null

    var title: String? = null

    var status: OwnerSpaceStatus? = null

    var status_2: OwnerSpaceStatus? = null

    var isPublished: Boolean = false

    /**
     * Approval is read from status_2, as OwnerSpacesResponse does.
     */
    val isApproved: Boolean
        get() = status_2 == OwnerSpaceStatus.APPROVED

}

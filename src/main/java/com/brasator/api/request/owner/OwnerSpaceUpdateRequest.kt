package com.brasator.api.request.owner

import com.brasator.api.BusinessContext
import com.brasator.api.entity.OwnerSpace
import com.brasator.api.request.BaseRequest
import com.brasator.enums.OwnerSpaceStatus

/**
 * Publishes or unpublishes one space; the id goes in the path, the flag and the status the app
 * knows the space in go in the body.
 */
class OwnerSpaceUpdateRequest() : BaseRequest<BusinessContext?>() {

    var id: Int? = null

    var isPublished: Boolean = false

    var status: OwnerSpaceStatus? = null

    constructor(space: OwnerSpace) : this() {
        this.id = space.id
        this.isPublished = space.isPublished
        this.status = space.status
    }
}

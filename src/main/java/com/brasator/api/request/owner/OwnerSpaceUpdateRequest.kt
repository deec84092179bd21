package com.brasator.api.request.owner

import com.brasator.api.BusinessContext
import com.brasator.api.entity.OwnerSpace
import com.brasator.api.request.BaseRequest

/**
 * Publishes or unpublishes one space; the id goes in the path, the flag in the body.
 */
class OwnerSpaceUpdateRequest() : BaseRequest<BusinessContext?>() {

    var id: Int? = null

    var isPublished: Boolean = false

    constructor(space: OwnerSpace) : this() {
        this.id = space.id
        this.isPublished = space.isPublished
    }
}

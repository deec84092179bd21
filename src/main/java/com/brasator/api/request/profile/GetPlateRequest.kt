/*
 * Request naming one stored plate to fetch by its numeric id.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class GetPlateRequest : BaseRequest<BusinessContext>() {

    var id: Long? = null

}

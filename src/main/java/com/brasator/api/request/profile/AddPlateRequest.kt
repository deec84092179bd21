/*
 * Request for adding one plate. It carries only the plate's text.
 */
package com.brasator.api.request.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class AddPlateRequest : BaseRequest<BusinessContext>() {

    /**
     * The licence plate text.
     */
    var value: String? = null

}

/*
 * Request about leaving a parking in progress, identified only by its id.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class LeaveParkingInProgressRequest : BaseRequest<BusinessContext?>() {

    var id: String? = null

}

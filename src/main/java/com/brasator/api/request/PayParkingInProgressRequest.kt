/*
 * Request for paying a parking in progress. It carries only its id.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class PayParkingInProgressRequest : BaseRequest<BusinessContext?>() {

    var id: String? = null

}

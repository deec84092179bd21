/*
 * Names both the parking in progress and the extension to pay.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class PayParkingInProgressExtensionRequest : BaseRequest<BusinessContext?>() {

    var id: String? = null

    var extensionId: String? = null

}

/*
 * Request carrying a nullable license plate and a nullable ticket QR JSON string.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class CreateParkingInProgressRequest : BaseRequest<BusinessContext?>() {

    var licensePlate: String? = null

    var ticketQRJSON: String? = null

}

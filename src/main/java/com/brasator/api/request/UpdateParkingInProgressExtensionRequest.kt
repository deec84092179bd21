/*
 * Request that names a record by id and extensionId and carries a nullable ParkingExtension
 * payload.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext
import com.brasator.model.ParkingExtension

class UpdateParkingInProgressExtensionRequest : BaseRequest<BusinessContext?>() {

    var id: String? = null

    var extensionId: String? = null

    var extension: ParkingExtension? = null

}

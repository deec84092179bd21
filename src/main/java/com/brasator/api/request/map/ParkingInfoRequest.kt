/*
 * Names one parking by a nullable id in a BusinessContext request.
 */
package com.brasator.api.request.map

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class ParkingInfoRequest(var parkingId: String?) : BaseRequest<BusinessContext>()

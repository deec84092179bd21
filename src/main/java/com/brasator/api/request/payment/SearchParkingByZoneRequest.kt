/*
 * Carries a zone number and a QR code JSON string, both nullable, for a parking search.
 */
package com.brasator.api.request.payment

import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class SearchParkingByZoneRequest : BaseRequest<BusinessContext>() {
    var zoneNumber: String? = null
    var qrCodeJSON: String? = null
}

/*
 * Request holding only the id of one parking in progress.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext

class GetParkingInProgressByIdRequest : BaseRequest<BusinessContext?>() {

    var id: String? = null

}

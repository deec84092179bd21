/*
 * Request carrying a device token and a Firebase id; platformType is a read-only val that is
 * always MOBILE.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext
import com.brasator.enums.PlatformType

class NotificationTokenRequest : BaseRequest<BusinessContext?>() {

    val platformType: PlatformType = PlatformType.MOBILE

    var deviceToken: String? = null

    var fireBaseId: String? = null

}

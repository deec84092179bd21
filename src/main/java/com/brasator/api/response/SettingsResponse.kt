/*
 * Holds notification settings, mobile notification settings and a language id.
 */
package com.brasator.api.response

import com.brasator.api.BusinessContext
import com.brasator.api.entity.MobileNotification
import com.brasator.api.entity.Notification

class SettingsResponse : BaseResponse<BusinessContext>() {
    var notifications: Notification? = null
    var mobileNotifications: MobileNotification? = null
    /**
     * Defaults to 1 rather than null when not set.
     */
    var languageId: Int = 1
}

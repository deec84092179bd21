/*
 * Request bundling nullable Notification and MobileNotification flag groups with a languageId that
 * is 1 unless the caller changes it.
 */
package com.brasator.api.request

import com.brasator.api.BusinessContext
import com.brasator.api.entity.MobileNotification
import com.brasator.api.entity.Notification

class SettingsRequest : BaseRequest<BusinessContext?>() {

    var notifications: Notification? = null

    var mobileNotifications: MobileNotification? = null

    var languageId = 1

}

/*
 * Serializable pair of boolean flags, phoneCalls and sms, both false by default.
 */
package com.brasator.api.entity

import java.io.Serializable

class MobileNotification : Serializable {

    var phoneCalls = false

    var sms = false

}

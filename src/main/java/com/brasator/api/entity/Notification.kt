/*
 * Serializable pair of boolean flags, push and email, both false by default.
 */
package com.brasator.api.entity

import java.io.Serializable

class Notification : Serializable {

    var push = false

    var email = false

}

package com.brasator.model

import java.io.Serializable

/**
 * Opening hours of a parking, both as HH:mm.
 */
class WorkingHours : Serializable {

    var from: String? = null

    var to: String? = null

}

/*
 * Serializable holder of nullable text values duration, until and from, plus nullable Long values
 * leavePeriod, untilUtc and fromUtc.
 */
package com.brasator.api.entity

import java.io.Serializable

class Duration : Serializable {

    var duration: String? = null

    var leavePeriod: Long? = null

    var until: String? = null

    var untilUtc: Long? = null

    var from: String? = null

    var fromUtc: Long? = null

}

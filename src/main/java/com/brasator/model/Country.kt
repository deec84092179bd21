/*
 * Serializable country record whose five string fields all default to null.
 */
package com.brasator.model

import java.io.Serializable

class Country : Serializable {
    var name: String? = null
    var iso2: String? = null
    var prefix: String? = null
    var flag32: String? = null
    var flag128: String? = null
}

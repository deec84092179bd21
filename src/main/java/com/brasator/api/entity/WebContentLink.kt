/*
 * Serializable pair of a label key and a URL, both null until set.
 */
package com.brasator.api.entity

import java.io.Serializable

class WebContentLink : Serializable {

    var labelKey: String? = null

    var url: String? = null

}

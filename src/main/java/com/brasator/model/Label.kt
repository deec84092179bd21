/*
 * Mutable holder of a label key and a url, both null until set.
 */
package com.brasator.model

class Label {
    var labelKey: String? = null
    var url: String? = null
}

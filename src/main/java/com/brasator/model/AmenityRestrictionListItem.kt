/*
 * Serializable holder of a nullable integer image value and nullable info text.
 */
package com.brasator.model

import java.io.Serializable

class AmenityRestrictionListItem (
    var image: Int?,
    var info : String?
) : Serializable {
}

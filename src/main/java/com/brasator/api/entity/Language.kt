package com.brasator.api.entity

import java.io.Serializable

/**
 * One language the app can use: the server's id, its locale code and its display name.
 */
class Language : Serializable {

    var id: Int? = null

    var locale: String? = null

    var language: String = ""

}

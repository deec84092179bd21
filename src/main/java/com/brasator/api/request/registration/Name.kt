package com.brasator.api.request.registration

import java.io.Serializable

/**
 * A person's first and last name; the defaults give Moshi a no-arg constructor.
 */
class Name(var first: String? = null, var last: String? = null) : Serializable

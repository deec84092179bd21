package com.brasator.model

import java.io.Serializable

/**
 * A phone number split into its country prefix ("+44") and the number itself.
 */
class Phone(var prefix: String? = null, var number: String? = null) : Serializable

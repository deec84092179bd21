/*
 * Marker interface with no members that only makes its implementers Serializable.
 */
package com.brasator.model

import java.io.Serializable

interface EmptyModel : Serializable

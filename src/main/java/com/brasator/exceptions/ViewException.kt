package com.brasator.exceptions

/**
 * Thrown when a view is used in a state it can't handle (missing set-up, mismatched inputs).
 */
class ViewException(message: String) : Exception(message)

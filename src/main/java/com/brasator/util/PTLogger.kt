package com.brasator.util

import com.brasator.enums.LogLevel

/**
 * Centralised point for logging.
 * Logging should always be done through this object.
 */
object PTLogger {
    fun startTimberLogging() {
    }

    /**
     * Overloads without a level log at DEBUG.
     */
    fun log(key: String, value: String?) = logToTimber(key, value, LogLevel.DEBUG)
    fun log(key: String, value: String?, logLevel: LogLevel) = logToTimber(key, value, logLevel)

    /**
     * A null value is logged as the text "null", because toString() on a nullable returns that
     * string.
     */
    fun log(key: String, value: Int?) = logToTimber(key, value.toString(), LogLevel.DEBUG)
    fun log(key: String, value: Int?, logLevel: LogLevel) = logToTimber(key, value.toString(), logLevel)

    fun log(key: String, value: Double?) = logToTimber(key, value.toString(), LogLevel.DEBUG)
    fun log(key: String, value: Double?, logLevel: LogLevel) = logToTimber(key, value.toString(), logLevel)


    // Log output is currently disabled.
    private fun logToTimber(key: String, value: String?, logLevel: LogLevel) {
    }
}

/*
 * Two log levels, debug and error, as plain constants with no further data.
 */
package com.brasator.enums

enum class LogLevel {
    DEBUG,
    ERROR
}

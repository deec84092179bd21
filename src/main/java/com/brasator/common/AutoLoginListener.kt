package com.brasator.common

/**
 * Told whenever auto login starts (true) or is found unavailable / stopped (false).
 */
interface AutoLoginListener {
    fun onAutoLogin(isAutoLoginAvailable: Boolean)
}

package com.brasator.common

/**
 * Keeps the auto login state of the splash screen and reports each change to its listener.
 * The state starts as unavailable; autoLogin() marks it running, stopAutoLogin() ends it.
 */
class AutoLoginHandler {

    private var autoLoginListener: AutoLoginListener? = null

    var isAutologinAvailable: Boolean = false
        private set

    fun setAutoLoginListener(listener: AutoLoginListener?) {
        autoLoginListener = listener
    }

    fun autoLogin() {
        isAutologinAvailable = true
        autoLoginListener?.onAutoLogin(true)
    }

    fun stopAutoLogin() {
        isAutologinAvailable = false
        autoLoginListener?.onAutoLogin(false)
    }
}

package com.brasator.common

import com.brasator.enums.AppState

/**
 * Remembers in which state the app is. Activities set FOCUSED / MINIMIZED; until the first
 * activity has resumed, the app counts as CLOSED.
 */
class LifecycleManager private constructor() {

    var appState: AppState? = AppState.CLOSED

    companion object {
        private val INSTANCE: LifecycleManager by lazy { LifecycleManager() }

        @JvmStatic
        fun getInstance(): LifecycleManager = INSTANCE
    }
}

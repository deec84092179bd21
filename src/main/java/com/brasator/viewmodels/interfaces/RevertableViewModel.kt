package com.brasator.viewmodels.interfaces

/**
 * Rolls the current data back to the last cached response
 */
interface RevertableViewModel {
    /**
     * When nothing has been cached yet, the current data stays as it is.
     */
    fun revert()
}

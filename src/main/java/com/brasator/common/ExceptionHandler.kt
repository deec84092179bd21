package com.brasator.common

import com.brasator.enums.LogLevel
import com.brasator.util.PTLogger

/**
 * Single place where caught exceptions end up: they are logged and not rethrown.
 */
object ExceptionHandler {

    private const val TAG = "ExceptionHandler"

    @JvmStatic
    fun Handle(e: Throwable?) {
        if (e == null) return
        PTLogger.log(TAG, "${e.javaClass.name}: ${e.message}", LogLevel.ERROR)
        e.printStackTrace()
    }
}

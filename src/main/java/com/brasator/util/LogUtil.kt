package com.brasator.util

/**
 * Builds log tags from the object that logs.
 */
object LogUtil {
    private const val MAX_TAG_LENGTH = 23

    @JvmStatic
    fun getTag(obj: Any): String {
        val name = obj.javaClass.simpleName.ifEmpty { obj.javaClass.name.substringAfterLast('.') }
        return if (name.length > MAX_TAG_LENGTH) name.substring(0, MAX_TAG_LENGTH) else name
    }
}

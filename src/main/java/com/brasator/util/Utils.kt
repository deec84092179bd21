/*
 * Treats two doubles as equal when they differ by less than precision.
 */
package com.brasator.util

object Utils {
    @JvmStatic
    fun equalsDoubleWithPrecision(a: Double, b: Double, precision: Double): Boolean = Math.abs(a - b) < precision

}

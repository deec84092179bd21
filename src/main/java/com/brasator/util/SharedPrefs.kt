/*
 * Reads and writes typed values in one private preferences file, which is opened once when the
 * object is first used. The getters pass their defaults straight through, and put chooses the
 * typed setter from the runtime type of the value.
 */
package com.brasator.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.brasator.ParkingTelecomApp

/**
 * Wrapper around the app's shared preferences.
 */
object SharedPrefs {

    private const val NAME = "com.brasator.sharedpreferences"

    /**
     * This initializer needs the application context to be available before the first access.
     */
    private var sharedPreferences: SharedPreferences = ParkingTelecomApp.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    fun getString(key: String, defValue: String): String? {
        return sharedPreferences.getString(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    fun put(key: String, value: Any?) {
        // The edit block applies its change asynchronously rather than committing it.
        sharedPreferences.edit {
            when (value) {
                // A null value is written as a null string, which removes the key. Any type not
                // listed, such as Double, throws instead.
                null, is String -> putString(key, value as String?)
                is Int          -> putInt(key, value)
                is Boolean      -> putBoolean(key, value)
                is Float        -> putFloat(key, value)
                is Long         -> putLong(key, value)
                else            -> throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }

    fun remove(key: String) {
        sharedPreferences.edit { remove(key) }
    }
}

/*
 * Keeps translated strings for each language in its own private preferences file, named from the
 * prefix plus the lowercased language code, and caches each opened file in a concurrent map.
 * writeStrings replaces a language's whole content, and getString reads one entry back, using the
 * key itself as the fallback text.
 */
package com.brasator.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.brasator.ParkingTelecomApp
import java.util.concurrent.ConcurrentHashMap

class LocalizationPreferences private constructor() {
    private val sPreferencesMap = ConcurrentHashMap<String, SharedPreferences>()

    private fun getFileName(languageCode: String): String = FILE_PREFIX + languageCode

    private fun getPreference(languageCode: String): SharedPreferences? {
        // Lowercasing the code makes "EN" and "en" share one cache entry and one file.
        var preferences = sPreferencesMap[languageCode.lowercase()]
        if (preferences == null) {
            preferences = ParkingTelecomApp.appContext.getSharedPreferences(getFileName(languageCode.lowercase()), Context.MODE_PRIVATE)
            sPreferencesMap[languageCode.lowercase()] = preferences
        }
        return preferences
    }

    fun writeStrings(languageCode: String, stringsMap: Map<String, String>) {
        getPreference(languageCode)?.let { preference ->
            preference.edit().clear().apply()
            writeMap(stringsMap, preference)
        }
    }

    fun getString(languageCode: String, key: String): String =
        getPreference(languageCode)?.getString(key, key) ?: key

    private fun writeMap(stringsMap: Map<String, String>, sharedPreferences: SharedPreferences) =
        sharedPreferences.edit {
            stringsMap.forEach { (key, value) ->
                putString(key, value)
            }
        }

    companion object {
        const val FILE_PREFIX = "localization_"

        val instance by lazy { Holder.INSTANCE }
    }

    private object Holder {
        val INSTANCE = LocalizationPreferences()
    }
}

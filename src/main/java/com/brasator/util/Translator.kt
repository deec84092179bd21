package com.brasator.util

import android.os.AsyncTask

import com.brasator.ParkingTelecomApp

/**
 * Description: This class is in charge of managing the localization resources.
 * Values are maintained only in memory and stored to furter use in LocalizationPreferences and SharedPrefs
 * for translations and cache ETag
 */
class Translator private constructor() {

    /**
     * Value of the current read/write  ETag of the saved translations.
     */
    var translationsEtag: String?
        get() {
            return SharedPrefs.getString(TRANSLATIONS_ETAG)
        }
        set(etag) {
            // Null or empty ETags are ignored, so the previously saved ETag stays in place.
            if (etag != null && etag.isNotEmpty()) {
                SharedPrefs.put(TRANSLATIONS_ETAG, etag)
            }
        }

    /**
     * The saved translations
     */
    var translations: Map<String, String>? = null
        private set

    private var storedLanguageCode: String? = null

    /**
     * By default get string will try to read from LocalizationPreferences, and if fail
     * then will read from resources and will return a string with the given id
     *
     * @param key = translation key or string resource name
     * @return String specified in resources
     */
    fun getString(key: String): String {
        // A result equal to the key is taken to mean no stored translation, so a translation whose
        // text equals its own key also falls through to the resources.
        val localizedTranslation = LocalizationPreferences.instance.getString(languageCode, key)
        if (localizedTranslation != key) {
            return localizedTranslation
        }

        val appContext = ParkingTelecomApp.appContext
        // getIdentifier returns 0 when no string resource has this name, and the key itself is
        // then returned.
        val resId = appContext.getResources().getIdentifier(key, "string", appContext.getPackageName())
        if (resId > 0) {
            return appContext.getResources().getString(resId)
        }

        return key
    }

    /**
     * Loads the stored language code if it was not loaded yet
     */
    fun loadLanguageCode() {
        // Until this or setLanguageCode runs, languageCode reports "en" even when a code is saved
        // in SharedPrefs.
        if (storedLanguageCode == null) {
            storedLanguageCode = SharedPrefs.getString(LANGUAGE_CODE)
        }
    }

    /**
     * Gets languageCode
     *
     * @return Stored languageCode or "en" fallback
     */
    val languageCode: String get() = storedLanguageCode ?: "en"

    /**
     * This method will override the temporally stored language code with the given one
     * In the case a null code is received the current shared preference key will be removed
     *
     * @param languageCode
     */
    fun setLanguageCode(languageCode: String?) {
        storedLanguageCode = languageCode

        // After a null code is removed, languageCode falls back to "en", and loadLanguageCode
        // finds nothing saved.
        languageCode?.let {
            SharedPrefs.put(LANGUAGE_CODE, it)
        } ?: SharedPrefs.remove(LANGUAGE_CODE)
    }

    /**
     * This method saved translations in LocalizationPreferences and updates Map "translations"
     *
     * @param translations = Translation Key value
     * @param localizationAction <Action /> = Action to perform when the localization payload is saved in shared preferences
     */
    fun setTranslations(translations: Map<String, String>, localizationAction: OnLocalizationAction) {
        // The in-memory map is replaced at once, but the copy in LocalizationPreferences is
        // written later on a background thread.
        this.translations = translations
        // Uses the stored code, not the getter; when it is null, the background write stores the
        // strings under "en".
        cacheTranslations(storedLanguageCode, translations, localizationAction)
    }

    /**
     * Caches the translations in LocalizationPreferences
     */
    private fun cacheTranslations(
        languageCode: String?,
        localizationResources: Map<String, String>,
        localizationAction: OnLocalizationAction
    ) {
        CacheLocalizationInSharedPreferences(
            languageCode,
            localizationResources,
            object : OnLocalizationSavedInSharedPreferences {
                override fun onReady() {
                    PTLogger.log("Localization test cache", getString("str_title_personal_card"))
                    localizationAction.onLocalizationCached()
                }
            }
        ).execute()
    }

    private class CacheLocalizationInSharedPreferences(
        private var languageCode: String?,
        private val localizationResources: Map<String, String>,
        private val localizationSavedInSharedPreferences: OnLocalizationSavedInSharedPreferences
    ) : AsyncTask<String, Void, Void>() {

        override fun doInBackground(vararg params: String): Void? {
            if (languageCode == null) {
                languageCode = "en"
            }
            LocalizationPreferences.instance.writeStrings(languageCode ?: "en", localizationResources)
            return null
        }

        override fun onPostExecute(result: Void?) {
            // onPostExecute runs on the main thread, so onLocalizationCached is delivered there,
            // only after writeStrings has returned.
            localizationSavedInSharedPreferences.onReady()
        }
    }

    interface OnLocalizationAction {
        fun onLocalizationCached()
    }

    interface OnLocalizationSavedInSharedPreferences {
        fun onReady()
    }

    companion object {
        private const val LANGUAGE_CODE = "language_code"
        private const val TRANSLATIONS_ETAG = "translations_etag"

        @get:JvmName("instance")
        val instance: Translator by lazy { Holder.instance }

        fun getInstance(): Translator = instance
    }

    private object Holder { val instance = Translator() }
}

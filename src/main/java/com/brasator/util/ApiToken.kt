package com.brasator.util

/**
 * Keeps the user and access tokens in memory and loads each from SharedPrefs on first read. Each
 * change is written back, and null removes the stored key. The access-token setter skips the write
 * when the value is unchanged.
 */
object ApiToken {
    private var sUserToken: String? = null
    private var sAccessToken: String? = null
    private val USER_TOKEN = "USER_TOKEN"
    private val ACCESS_TOKEN = "ACCESS_TOKEN"

    var userToken: String?
        get() {
            // While nothing is stored, the cache stays null, so every read goes back to prefs.
            if (sUserToken == null) sUserToken = SharedPrefs.getString(USER_TOKEN)
            return sUserToken
        }
        set(token) {
            sUserToken = token
            if (token != null) SharedPrefs.put(USER_TOKEN, token) else SharedPrefs.remove(USER_TOKEN)
        }

    var accessToken: String?
        get() {
            if (sAccessToken == null) sAccessToken = SharedPrefs.getString(ACCESS_TOKEN)
            return sAccessToken
        }
        set(token) {
            if (token != null && token != sAccessToken) {
                sAccessToken = token
                SharedPrefs.put(ACCESS_TOKEN, sAccessToken!!)
            }
            if (token == null) {
                sAccessToken = null
                SharedPrefs.remove(ACCESS_TOKEN)
            }
        }
}

/*
 * Persists one User as Moshi JSON, plus two boolean flags for signal and privacy acceptance,
 * through AppPreference under fixed keys.
 */
package com.tornedor.access.datasource

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.tornedor.access.sdk.model.user.User
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserDataSource @Inject constructor(private val appPreference: AppPreference, private val moshi: Moshi) {
    companion object {
        private const val APP_PREFERENCE_USER_KEY = "APP_PREFERENCE_USER_KEY"
        private const val APP_PREFERENCE_SIGNAL_KEY = "APP_PREFERENCE_SIGNAL_KEY"
        private const val APP_PREFERENCE_PRIVACY_KEY = "APP_PREFERENCE_PRIVACY_KEY"
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun saveUser(user: User) {
        val userAdapter = moshi.adapter<User>()
        val userJson = userAdapter.toJson(user)
        appPreference.putString(APP_PREFERENCE_USER_KEY, userJson)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun getUser(): User? {
        // An empty string, the default for a missing key, means no user has been saved.
        val userJson = appPreference.getString(APP_PREFERENCE_USER_KEY, "")
        return if (userJson.isEmpty()) {
            null
        } else {
            val userAdapter = moshi.adapter<User>()
            // fromJson can throw on malformed JSON, and this method does not catch it.
            userAdapter.fromJson(userJson)
        }
    }

    fun setSignal(signal: Boolean) {
        appPreference.putBoolean(APP_PREFERENCE_SIGNAL_KEY, signal)
    }

    fun getSignal(): Boolean {
        // With nothing stored the signal flag reads true, so deleteSignal turns it back on.
        return appPreference.getBoolean(APP_PREFERENCE_SIGNAL_KEY, true)
    }

    fun setUserAcceptPrivacy(accept: Boolean) {
        appPreference.putBoolean(APP_PREFERENCE_PRIVACY_KEY, accept)
    }

    fun getUserAcceptPrivacy(): Boolean {
        // Privacy acceptance reads false until setUserAcceptPrivacy(true) has been stored.
        return appPreference.getBoolean(APP_PREFERENCE_PRIVACY_KEY, false)
    }

    /**
     * Only the user entry is removed, and the signal and privacy flags keep their values.
     */
    fun deleteUser() {
        appPreference.remove(APP_PREFERENCE_USER_KEY)
    }

    fun deleteSignal() {
        appPreference.remove(APP_PREFERENCE_SIGNAL_KEY)
    }
}

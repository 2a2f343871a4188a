/*
 * Wraps one private SharedPreferences file for typed reads and writes of booleans, strings and
 * longs under keys the caller chooses. Each call looks the file up again. Every write uses apply,
 * so the call returns before the value reaches disk, while later reads in the same process already
 * see the new value.
 */
package com.tornedor.access.datasource

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppPreference @Inject constructor(@ApplicationContext private val context: Context) {
    companion object {
        private const val APP_PREFERENCE_NAME = "APP_PREFERENCE_NAME"
    }

    fun putBoolean(key: String, value: Boolean) {
        context.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    fun putString(key: String, value: String) {
        context.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        context.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    fun getBoolean(key: String, value: Boolean): Boolean {
        return context.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, value)
    }

    fun getString(key: String, value: String): String {
        // The store's getString can return null, so the fallback is applied a second time to keep
        // the result non-null.
        return context.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, value) ?: value
    }

    fun getLong(key: String, value: Long): Long {
        return context.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE).getLong(key, value)
    }

    /**
     * Removing a key that is absent does nothing, and the next get returns the caller's default.
     */
    fun remove(key: String) {
        context.getSharedPreferences(APP_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply()
    }
}

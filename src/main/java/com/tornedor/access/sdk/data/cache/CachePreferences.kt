/*
 * Stores and reads single boolean, string and long values by key in one private SharedPreferences
 * file. Each method reopens that file by name rather than holding a reference to it. Writes go
 * through apply(), which updates memory at once and saves to disk in the background, so a read
 * right after a put already sees the new value.
 */
package com.tornedor.access.sdk.data.cache

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class CachePreferences @Inject constructor(
    private val context: Context
) {

    companion object {
        /**
         * Every method uses this file name, so all keys share one namespace; renaming it would
         * leave earlier stored values unreachable.
         */
        private const val PREFERENCE_NAME = "PREFERENCE_NAME"
    }

    fun putBoolean(key: String, value: Boolean) = context
        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        .edit()
        .putBoolean(key, value)
        .apply()

    fun putString(key: String, value: String) = context
        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        .edit()
        .putString(key, value)
        .apply()

    fun putLong(key: String, value: Long) = context
        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        .edit()
        .putLong(key, value)
        .apply()

    /**
     * The second parameter is the default returned when the key is absent, e.g. getBoolean("k",
     * false) gives false before any putBoolean("k", ...).
     */
    fun getBoolean(key: String, value: Boolean) = context
        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        .getBoolean(key, value)

    /**
     * The platform getString returns a nullable String, so the elvis operator falls back to the
     * default and the result is always non-null.
     */
    fun getString(key: String, value: String) = context
        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        .getString(key, value) ?: value

    fun getLong(key: String, value: Long) = context
        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        .getLong(key, value)

    fun remove(key: String) = context
        .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        .edit()
        .remove(key)
        .apply()

}

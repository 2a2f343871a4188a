/*
 * Stores the user's public and private key strings in CachePreferences, encrypted with
 * KeystoreProvider on write and decrypted on read. Each preference name is also passed to the
 * provider as its extra argument.
 */
package com.tornedor.access.sdk.util.crypto

import com.tornedor.access.sdk.data.cache.CachePreferences

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class CryptoKeyDatasource @Inject constructor(
    private val cachePreferences: CachePreferences,
    private val keystoreProvider: KeystoreProvider,
) {

    /**
     * An absent or empty stored value reads as null. If decryption fails, the stored string is
     * returned as it is, so a value written without encryption still reads back.
     */
    var publicKey: String?
        get() = cachePreferences.getString(PREFERENCE_PUBLIC_KEY, "")
            .takeIf { !it.isNullOrEmpty() }
            ?.let { value -> decryptUsingKeystore(PREFERENCE_PUBLIC_KEY, value) ?: value }
        set(value) = value?.let {
            cachePreferences.putString(PREFERENCE_PUBLIC_KEY, encryptUsingKeystore(PREFERENCE_PUBLIC_KEY, it) ?: it)
        } ?: Unit

    var privateKey: String?
        get() = cachePreferences.getString(PREFERENCE_PRIVATE_KEY, "")
            .takeIf { !it.isNullOrEmpty() }
            ?.let { value -> decryptUsingKeystore(PREFERENCE_PRIVATE_KEY, value) ?: value }
        set(value) = value?.let {
            cachePreferences.putString(PREFERENCE_PRIVATE_KEY, encryptUsingKeystore(PREFERENCE_PRIVATE_KEY, it) ?: it)
        } ?: Unit

    /**
     * The preference name goes in as associated data, so a ciphertext decrypts only under the name
     * it was written with.
     */
    private fun decryptUsingKeystore(key: String, value: String): String? =
        keystoreProvider.decryptString(value, key)

    private fun encryptUsingKeystore(key: String, value: String): String? =
        keystoreProvider.encryptString(value, key)

    private companion object {
        const val PREFERENCE_PUBLIC_KEY = "com.teamx.accessSdk.PREFERENCE_USER_PUBLIC_KEY"
        const val PREFERENCE_PRIVATE_KEY = "com.teamx.accessSdk.PREFERENCE_USER_PRIVATE_KEY"
    }
}

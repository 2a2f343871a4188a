/*
 * Persists a single OAuth Token in CachePreferences as JSON encrypted through KeystoreProvider.
 * The same constant serves both as the preference key and as the key alias passed to encrypt and
 * decrypt. saveToken serialises with Moshi and then encrypts, and loadToken reverses those steps.
 * Any decryption or parse failure surfaces as TokenDecryptionException.
 */
package com.tornedor.access.sdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tornedor.access.sdk.data.cache.CachePreferences
import com.tornedor.access.sdk.data.cache.token.Token
import com.tornedor.access.sdk.util.crypto.KeystoreProvider
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class OAuthTokenStore @Inject constructor(
    private val cachePreferences: CachePreferences,
    private val keystoreProvider: KeystoreProvider
) {

    companion object {
        private const val PREFERENCE_TOKEN_KEY = "PREFERENCE_TOKEN_KEY"
    }

    /**
     * Built once per instance. Dates are read and written in RFC 3339 form, and Kotlin classes go
     * through the reflection factory added last, so explicitly registered adapters take
     * precedence.
     */
    private val adapter = generateMoshiTokenAdapter()

    fun clearToken() {
        cachePreferences.remove(PREFERENCE_TOKEN_KEY)
    }

    @Throws(TokenEncryptionException::class)
    fun saveToken(token: Token) {
        val tokenJson = adapter.toJson(token)
        val encryptedToken = keystoreProvider.encryptString(tokenJson, PREFERENCE_TOKEN_KEY)
            ?: throw TokenEncryptionException()
        cachePreferences.putString(PREFERENCE_TOKEN_KEY, encryptedToken)
    }

    @Throws(TokenDecryptionException::class)
    fun loadToken(): Token {
        val persistedValue = cachePreferences.getString(PREFERENCE_TOKEN_KEY, "")
        val dataToDeserialize = keystoreProvider.decryptString(persistedValue, PREFERENCE_TOKEN_KEY)
            ?: throw TokenDecryptionException()
        try {
            // A JSON null reaches the !! and fails there, and malformed JSON makes the adapter
            // throw. Both are reported the same way as a decryption failure.
            return adapter.fromJson(dataToDeserialize)!!
        } catch (ex: Exception){
            throw TokenDecryptionException()
        }
    }

    private fun generateMoshiTokenAdapter(): JsonAdapter<Token> {
        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .build()
            .adapter(Token::class.java)
    }
}

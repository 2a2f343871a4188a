package com.tornedor.access.sdk.util.crypto

import android.content.Context

import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.tornedor.access.sdk.util.getKeysetDir

import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException

internal class KeystoreProvider private constructor(
    private val aead: Aead,
) {

    fun encryptString(data: String, extra: String): String? {
        val dataBytes = data.toByteArray(StandardCharsets.UTF_8)
        val extraBytes = STRING_CHARSET.encode(extra).array()
        return try {
            // The extra string is associated data. Decryption fails with null unless the same
            // extra is supplied.
            aead.encrypt(dataBytes, extraBytes).toString(STRING_CHARSET)
        } catch (e: GeneralSecurityException) {
            null
        }
    }

    fun decryptString(data: String, extra: String): String? {
        val dataBytes = STRING_CHARSET.encode(data).array()
        val extraBytes = STRING_CHARSET.encode(extra).array()
        return try {
            aead.decrypt(dataBytes, extraBytes).toString(StandardCharsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            null
        }
    }

    companion object {

        const val KEYSET_DIR = "keysets"

        /**
         * ISO-8859-1 maps each byte 0..255 to one char and back, so ciphertext survives the
         * conversion to String. The plaintext itself is UTF-8, so any character survives.
         */
        private val STRING_CHARSET = StandardCharsets.ISO_8859_1
        private const val MASTER_KEY_URI = "android-keystore://proxy_keystore_master_key"
        private const val PREF_FILE_NAME = "proxy_keystore_pref"
        private const val KEYSET_FILE_NAME = "main_keyset.json"
        private const val TINK_KEYSET_NAME = "proxy_keyset"

        /**
         * Any GeneralSecurityException or IOException is rethrown as IllegalStateException.
         * AeadConfig must be registered before getPrimitive.
         */
        fun build(context: Context): KeystoreProvider =
            try {
                AeadConfig.register()

                // An earlier version's cleartext keyset file is removed first. The keyset is read
                // from shared preferences, or made and written there.
                removeCleartextKeyset(context)
                KeystoreProvider(generateKeySetHandle(context).getPrimitive(Aead::class.java))
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException("General security exception")
            } catch (e: IOException) {
                throw IllegalStateException("KeySetHandle is null")
            }

        /**
         * The keyset once stood in this file as cleartext JSON, beside the same keyset in shared
         * preferences.
         */
        private fun removeCleartextKeyset(context: Context) {
            File(context.getKeysetDir(), KEYSET_FILE_NAME).delete()
        }

        private fun generateKeySetHandle(context: Context): KeysetHandle {
            // RAW templates add no key-id prefix to the ciphertext.
            val keyTemplate = KeyTemplates.get("AES256_GCM_RAW")
            // The keyset kept in shared preferences is wrapped by the Android Keystore master key
            // named by MASTER_KEY_URI.
            return AndroidKeysetManager.Builder()
                .withSharedPref(context, TINK_KEYSET_NAME, PREF_FILE_NAME)
                .withKeyTemplate(keyTemplate)
                .withMasterKeyUri(MASTER_KEY_URI)
                .build()
                .keysetHandle
        }
    }
}

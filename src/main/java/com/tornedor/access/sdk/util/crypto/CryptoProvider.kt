/*
 * Keeps an Ed25519 key pair as hex strings through CryptoKeyDatasource, generating it with
 * libsodium when either half is absent. It turns grant tokens into signed hex tokens and derives a
 * time-based roaming id from the public key. sign and generateRoamingId return null until
 * generateKeypairIfMissing has stored keys. A roaming id is built in four steps: hkdfInfo makes 8
 * info bytes, roamingKey derives a 16-byte key from the public key with HKDF, totp applies HMAC to
 * the current time window, and roamingId joins the info with 12 MAC bytes. Public members are
 * synchronized on the instance.
 */
package com.tornedor.access.sdk.util.crypto

import at.favre.lib.crypto.HKDF

import com.google.crypto.tink.subtle.Hex
import com.tornedor.access.sdk.model.presence.Capability
import com.tornedor.access.sdk.model.presence.Grant
import com.tornedor.access.sdk.util.log.SdkLog

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.Key
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton

import kotlin.experimental.xor

import org.libsodium.jni.NaCl
import org.libsodium.jni.Sodium

@Singleton
internal class CryptoProvider @Inject constructor(
    private val cryptoKeyDatasource: CryptoKeyDatasource,
) {

    @Synchronized
    fun generateKeypairIfMissing() {
        // Either half missing triggers a new pair, and both halves are overwritten together.
        if (cryptoKeyDatasource.publicKey.isNullOrEmpty() || cryptoKeyDatasource.privateKey.isNullOrEmpty()) {
            // This is called for its effect of readying the native library before the first Sodium
            // call, as sign does too.
            NaCl.sodium()
            val publicKeyBytes = Sodium.crypto_sign_ed25519_publickeybytes()
            val secretKeyBytes = Sodium.crypto_sign_ed25519_secretkeybytes()
            val publicKey = ByteArray(publicKeyBytes.toInt())
            val secretKey = ByteArray(secretKeyBytes.toInt())
            // libsodium returns 0 on success. On failure nothing is stored, so the next call tries
            // again.
            if (Sodium.crypto_sign_ed25519_keypair(publicKey, secretKey) == 0) {
                cryptoKeyDatasource.publicKey = Hex.encode(publicKey)
                cryptoKeyDatasource.privateKey = Hex.encode(secretKey)
            } else {
                SdkLog.e("Error generateKeypairIfMissing ret!=0")
            }
        }
    }

    @Synchronized
    fun removeKeyPair() {
        // Empty strings are used because the datasource setter ignores null.
        // generateKeypairIfMissing treats empty as missing.
        cryptoKeyDatasource.publicKey = ""
        cryptoKeyDatasource.privateKey = ""
    }

    @Synchronized
    fun sign(grant: Grant, capability: Capability, nonce: String): String? {
        val privateKey = cryptoKeyDatasource.privateKey
        return privateKey?.let { privateKeyValue ->
            val token = Hex.decode(grant.tok)
            val tokenVersion = Hex.decode(TOKEN_VERSION_1)
            var tokenType = Hex.decode(TOKEN_TYPE_AUTO_UNLOCK)
            if (capability is Capability.Unlock) {
                tokenType = Hex.decode(TOKEN_TYPE_MANUAL_UNLOCK)
            }
            val headerByteBuffer = ByteBuffer.wrap(ByteArray(token.size + tokenVersion.size + tokenType.size)).apply {
                put(token)
                put(tokenVersion)
                put(tokenType)
            }
            val headerData = headerByteBuffer.array()
            // The nonce must be hex of at least 4 bytes, or copyOfRange throws. For the nonce
            // "00112233aabbccdd" the bytes aa bb cc dd are used.
            val lastFourNonceBytes = Hex.decode(nonce).let { it.copyOfRange(it.size - 4, it.size) }
            val dataToSign = ByteBuffer.wrap(ByteArray(headerData.size + lastFourNonceBytes.size)).apply {
                put(headerData)
                put(lastFourNonceBytes)
            }.array()
            NaCl.sodium()
            // A detached Ed25519 signature is 64 bytes, and IntArray(1) receives its length.
            val signature = ByteArray(64)
            if (Sodium.crypto_sign_detached(signature, IntArray(1), dataToSign, dataToSign.size, Hex.decode(privateKeyValue)) == 0) {
                // The output is the header plus the signature, without the nonce bytes, so a
                // verifier must supply them itself. An 18-byte header gives 82 bytes, which is 164
                // hex characters.
                val byteBuffer = ByteBuffer.wrap(ByteArray(headerData.size + signature.size)).apply {
                    put(headerData)
                    put(signature)
                }
                Hex.encode(byteBuffer.array())
            } else {
                SdkLog.e("Error sign ret!=0")
                null
            }
        } ?: null.apply {
            SdkLog.e("Error sign private key is null")
        }
    }

    @Synchronized
    fun generateRoamingId(): String? {
        val publicKey = cryptoKeyDatasource.publicKey
        return publicKey?.let {
            // A single timestamp feeds both the info and the TOTP, so the two agree on the
            // instant.
            val timestamp = System.currentTimeMillis()
            val pubKeyBytes = Hex.decode(it)
            val info = hkdfInfo(ROAMING_ID_PERIOD, pubKeyBytes, timestamp)
            info ?: return@let null
            val roamingKey = roamingKey(pubKeyBytes, info)
            val totp = totp(roamingKey, ROAMING_ID_PERIOD, timestamp)
            if (totp == null) {
                SdkLog.e("Error generateRoamingId totp is null")
                return@let null
            }
            roamingId(info, totp)
        } ?: null.apply {
            SdkLog.e("Error generateRoamingId publicKey is null")
        }
    }

    /**
     * Returns the current hex public key, or null before any pair exists.
     */
    @get:Synchronized
    val publicKey: String?
        get() = cryptoKeyDatasource.publicKey

    @get:Synchronized
    val roamingIdPeriod: Int
        get() = ROAMING_ID_PERIOD

    private fun hkdfInfo(period: Int, pubKeyBytes: ByteArray, timestamp: Long): ByteArray? {
        // nextInt(255) yields 0 to 254. The random salt changes the info, and with it the key and
        // the id, on each call within one window.
        val salt = Random().nextInt(255).toByte()
        return hkdfInfo(period, pubKeyBytes, timestamp, salt)
    }

    // Layout: version(1) | period(1) | seconds timestamp, low 4 bytes | salt(1) | first public key byte xor salt(1)
    private fun hkdfInfo(
        period: Int,
        pubKeyBytes: ByteArray,
        timestamp: Long,
        salt: Byte,
    ): ByteArray {
        // The timestamp is in seconds, and only its low 4 bytes are kept, big-endian. For example,
        // 1,700,000,000 s is 0x6553F100, giving 65 53 F1 00.
        val ts = (timestamp / 1000)
        val tsBytes = ByteArray(8).also { bytes ->
            ByteBuffer.wrap(bytes).putLong(ts)
        }
        val signTime = tsBytes.sliceArray(8 - 4 until 8)
        val last4TsBytes = ByteArray(4).also {
            ByteBuffer.wrap(it).put(signTime).array()
        }
        // If the first public key byte is 0x3A and the salt is 0x05, this byte is 0x3F.
        val hash = pubKeyBytes[0].xor(salt)

        // 1 + 1 + 4 + 1 + 1 bytes fill the 8-byte buffer exactly. A period of 255 is written as
        // 0xFF.
        val tail = ByteBuffer.wrap(ByteArray(8))
            .put(1.toByte())
            .put(period.toByte())
            .put(last4TsBytes)
            .put(salt)
            .put(hash)
        return tail.array()
    }

    private fun roamingKey(pubKeyBytes: ByteArray, info: ByteArray): ByteArray? {
        return try {
            // The salt is the SHA-256 digest of a fixed label, the PRK is extracted from the
            // public key, and the expand step with the per-call info yields ROAMING_KEY_LENGTH
            // bytes.
            val hkdf = HKDF.fromHmacSha256()
            val digest = MessageDigest.getInstance(HKDF_SALT_DIGEST)
            val salt = digest.digest(HKDF_SALT_DIGEST_INPUT.toByteArray(StandardCharsets.UTF_8))
            val prk = hkdf.extract(salt, pubKeyBytes)
            hkdf.expand(prk, info, ROAMING_KEY_LENGTH)
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }

    // HMAC over the big-endian time window counter, truncated dynamically to 12 bytes
    private fun totp(hmacSha256Key: ByteArray?, period: Int, timestamp: Long): ByteArray? {
        val secretKey: Key = SecretKeySpec(hmacSha256Key, TOTP_SECRET_KEY_SPEC_ALGO)
        // The window lasts period × 30 s. With 255 that is 7,650,000 ms, so 1,700,000,000,000 ms
        // falls in window 222222.
        var timeWindow = (timestamp / (period * 30 * 1000));
        try {
            val mac = Mac.getInstance(TOTP_HMAC_ALGO)
            mac.init(secretKey)
            val hash = ByteArray(mac.macLength)
            // The counter is written big-endian into the first 8 bytes of the same buffer that
            // later receives the MAC.
            for (i in 8 downTo 1) {
                val index = i - 1
                hash[index] = (timeWindow and 0xFF).toByte()
                timeWindow = timeWindow ushr 8
            }
            mac.update(hash, 0, 8)
            // The 32-byte HMAC-SHA256 overwrites the buffer, including the counter bytes.
            mac.doFinal(hash, 0)
            // The low nibble of the last byte gives an offset from 0 to 15, so offset + 12 is at
            // most 27 and stays inside the 32 bytes.
            val shift = hash[hash.size - 1].toInt() and 0xf
            return hash.sliceArray(shift until (shift + 12))
        } catch (e: Exception) {
            SdkLog.e("Error totp", e)
        }
        return null
    }

    private fun roamingId(info: ByteArray, totp: ByteArray): String {
        // 8 info bytes plus 12 TOTP bytes fill ROAMING_ID_LENGTH, which is 40 hex characters.
        val roamingId = ByteBuffer.wrap(ByteArray(ROAMING_ID_LENGTH))
            .put(info)
            .put(totp)
        return Hex.encode(roamingId.array())
    }

    private companion object {
        /**
         * These hex strings each decode to one byte of the token header.
         */
        const val TOKEN_VERSION_1 = "01"
        const val TOKEN_TYPE_AUTO_UNLOCK = "02"
        const val TOKEN_TYPE_MANUAL_UNLOCK = "01"
        const val HKDF_SALT_DIGEST = "SHA-256"
        const val HKDF_SALT_DIGEST_INPUT = "proxy-roaming-id"
        const val ROAMING_KEY_LENGTH = 16
        const val ROAMING_ID_LENGTH = 20
        /**
         * This value is stored as the period byte of the info and also scales the TOTP window.
         */
        const val ROAMING_ID_PERIOD = 255
        const val TOTP_HMAC_ALGO = "HmacSHA256"
        const val TOTP_SECRET_KEY_SPEC_ALGO = "RAW"
    }
}

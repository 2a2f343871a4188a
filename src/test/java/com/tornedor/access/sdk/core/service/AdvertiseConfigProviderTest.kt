/*
 * Checks that AdvertiseConfigProvider builds a BLE scan response whose manufacturer data carries a
 * time-based roaming id for the stored public key. The test installs AndroidKeyStoreProvider and
 * stores a fixed 32-byte key as hex in a CryptoKeyDatasource. It then builds the response through
 * CryptoProvider. Each part is recomputed on its own: the fixed header bytes, the encoded seconds,
 * the salted first key byte, and a 12-byte TOTP derived with HKDF and HMAC-SHA256.
 */
package com.tornedor.access.sdk.core.service

import android.app.Application
import at.favre.lib.crypto.HKDF
import com.tornedor.access.sdk.data.cache.CachePreferences
import com.tornedor.access.sdk.util.crypto.CryptoKeyDatasource
import com.tornedor.access.sdk.util.crypto.CryptoProvider
import com.tornedor.access.sdk.util.crypto.KeystoreProvider
import com.tornedor.host.AndroidKeyStoreProvider
import java.nio.ByteBuffer
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.experimental.xor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertiseConfigProviderTest {

    /**
     * Byte i is 7i+3 truncated to a byte, giving 3, 10, 17, and so on. The key is fixed so the
     * expected TOTP below can be recomputed from it.
     */
    private val publicKey = ByteArray(32) { (it * 7 + 3).toByte() }

    @Test
    fun scanResponseCarriesTheRoamingIdOfTheKeyAndTime() {
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        val keys = CryptoKeyDatasource(CachePreferences(app), KeystoreProvider.build(app))
        // Each byte becomes two lowercase hex digits, so the 32 bytes become a 64-character
        // string.
        keys.publicKey = publicKey.joinToString("") { "%02x".format(it) }
        // Taken before the build so the seconds in the response can be bounded from below; the
        // check allows up to 2 s of slack above.
        val before = System.currentTimeMillis() / 1000
        val data = AdvertiseConfigProvider(CryptoProvider(keys)).buildLocalScanResponseData()!!
        val mfg = data.manufacturerSpecificData.get(AssignedNumbers.COMPANY_ID)

        // flags | 0 | info: version 1, period 255, seconds (low 4 bytes), salt, key[0] xor salt | TOTP (12 bytes)
        assertEquals(22, mfg.size)
        assertArrayEquals(byteArrayOf(0x05, 0, 1, 255.toByte()), mfg.copyOfRange(0, 4))
        // The info block starts at the version byte (offset 2) and runs for 8 bytes, ending just
        // before the 12 TOTP bytes at offset 10.
        val info = mfg.copyOfRange(2, 10)
        // Offsets 2 to 5 of the info block, read big-endian as ByteBuffer does by default.
        val seconds = ByteBuffer.wrap(info, 2, 4).int.toLong()
        assertTrue(seconds in before..before + 2)
        // Byte 6 is the salt and byte 7 is key[0] xor salt, so xoring the key byte with the salt
        // must reproduce byte 7.
        assertEquals(publicKey[0] xor info[6], info[7])

        // The TOTP part: HMAC-SHA256 with the HKDF roaming key over the 255 x 30 s window, truncated to 12 bytes.
        val hkdf = HKDF.fromHmacSha256()
        // The HKDF salt is the SHA-256 of a fixed label. Extract uses the public key as input key
        // material, and expand uses the 8-byte info block as context to get a 16-byte key.
        val salt = MessageDigest.getInstance("SHA-256").digest("proxy-roaming-id".toByteArray())
        val roamingKey = hkdf.expand(hkdf.extract(salt, publicKey), info, 16)
        val hash = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(roamingKey, "RAW")) }
            .doFinal(ByteBuffer.allocate(8).putLong(seconds * 1000 / (255 * 30 * 1000)).array())
        // The low nibble of the last HMAC byte picks an offset from 0 to 15. Since 15 + 12 = 27,
        // the 12-byte slice always fits in the 32-byte hash.
        val shift = hash[31].toInt() and 0xf
        assertArrayEquals(hash.copyOfRange(shift, shift + 12), mfg.copyOfRange(10, 22))
    }
}

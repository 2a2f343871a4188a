/*
 * One MockWebServer serves the whole class. Its dispatcher records every request in sent and
 * answers first from a one-shot queue per route, filled by fail(), then from the fixed replies in
 * answer. Each test starts signed in through signIn, which first waits out the SDK's start-up
 * prefetch. Tests drive the client through call, which blocks until the SDKCallback fires, and
 * reach SDK internals through sdk, which reads providers off the SDK component by field name. off
 * runs repository access on the IO dispatcher.
 */
package com.tornedor.access.sdk

import com.tornedor.access.AppApplication
import com.tornedor.access.sdk.core.CommandResult
import com.tornedor.access.sdk.core.PostLocalReceiptsUseCase
import com.tornedor.access.sdk.core.PostReceiptOrCacheUseCase
import com.tornedor.access.sdk.core.SdkTimedJobRunner
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.data.ReaderStatusRepository
import com.tornedor.access.sdk.data.ReceiptRepository
import com.tornedor.access.sdk.di.SDKComponentProvider
import com.tornedor.access.sdk.model.presence.AccessStatus
import com.tornedor.access.sdk.model.presence.ExternalPresence
import com.tornedor.access.sdk.model.receipt.Receipt
import com.tornedor.access.sdk.model.reader.ExternalReaderInfo
import com.tornedor.access.sdk.model.user.User
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback
import com.tornedor.access.sdk.sdkinterfaces.ServiceError
import com.tornedor.access.sdk.sdkinterfaces.ServiceListener
import com.tornedor.access.sdk.sdkinterfaces.ServiceStatusEvent
import com.tornedor.access.sdk.sdkinterfaces.UserCommand
import com.tornedor.access.sdk.util.crypto.CryptoProvider
import com.tornedor.access.sdk.util.crypto.KeystoreProvider
import com.tornedor.access.sdk.util.getKeysetDir
import com.tornedor.access.ui.idleMain
import com.tornedor.access.ui.waitUntil
import com.tornedor.host.AndroidKeyStoreProvider
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's data jobs through AccessSdkClient (as the app calls them) against a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class AccessSdkClientTest {
    companion object {
        private const val ACCOUNT = "ada@harbour.example"
        private const val FUTURE = "2099-01-01T00:00:00Z"
        private val server = MockWebServer()
        /**
         * Written on the server's threads and read by the test, hence a copy-on-write list.
         */
        private val sent = CopyOnWriteArrayList<Pair<String, String>>() // "METHOD path" to body
        /**
         * Per route, responses served once each before answer takes over; an empty or absent queue
         * falls through.
         */
        private val once = ConcurrentHashMap<String, ConcurrentLinkedQueue<MockResponse>>()
        /**
         * Numbers each issued access token (a1, a2, ...), so every refresh yields a new token.
         */
        private var tokens = 0

        private fun json(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)
        /**
         * Builds the SDK's error body with the code echoed into the message, e.g. error(80010)
         * gives "refused 80010" with HTTP 400.
         */
        private fun error(code: Int, http: Int = 400) = json("""{"detail":{"code":$code,"message":"refused $code"}}""", http)
        private fun grant(id: String, exp: String, vararg caps: String) =
            """{"id":"$id","capabilities":[${caps.joinToString { """{"type":"$it"}""" }}],"exp":"$exp",
               "iat":"2020-01-01T00:00:00Z","nbf":"2020-01-01T00:00:00Z","public_key":"ab","tok":"0011"}"""
        private fun presence(id: String, status: String, vararg grants: String) =
            """{"id":"$id","reader":{"id":"r-$id","name":"Door $id","org_id":"o1"},"grants":[${grants.joinToString()}],
               "error_code":0,"access_status":{"status":"$status"}}"""

        /**
         * The token route accepts only code 123456 or a refresh grant and refuses anything else
         * with 80010. The profile echoes a name found in the request body, else the default name.
         * The prefetch returns four presences: both capabilities live, an expired grant beside a
         * live one, a denied status, and both capabilities expired. Unknown routes get 404.
         */
        private fun answer(key: String, body: String): MockResponse = when (key) {
            "POST /v1/oauth2/authorize", "POST /v1/oauth2/revoke", "POST /v1/users/phone", "PATCH /v1/users/phone",
            "POST /v1/report/app", "PATCH /v1/readers/r-p1", "POST /v1/events" -> json("")
            "POST /v1/oauth2/token" -> if ("code=123456" in body || "grant_type=refresh_token" in body)
                json("""{"refresh_token":"r","access_token":"a${++tokens}","token_type":"Bearer","expires_at":"$FUTURE"}""")
            else error(80010)
            "GET /v1/users/me", "PATCH /v1/users/me" -> json("""{"id":"u1","email":"$ACCOUNT","phone":null,"photo":null,
                "name":"${Regex("\"name\":\"(\\w+)\"").find(body)?.groupValues?.get(1) ?: "Ada"}",
                "member_of_org":[{"id":"o1","name":"Harbour"}]}""")
            "POST /v1/users/prefetch" -> json("""{"items":[
                ${presence("p1", "allow", grant("g1", FUTURE, "unlock", "unlock-auto"))},
                ${presence("p2", "allow", grant("g2x", "2020-06-01T00:00:00Z", "unlock"), grant("g2", FUTURE, "unlock"))},
                ${presence("p3", "denied")},
                ${presence("p4", "allow", grant("g4", "2020-06-01T00:00:00Z", "unlock", "unlock-auto"))}]}""")
            "POST /v1/presences/p2/health" -> json("""{"commands":[]}""")
            "GET /v1/readers/r-p1" -> json("""{"id":"r-p1","name":"Door p1","org_id":"o1","presence":"p1"}""")
            "POST /v1/presences/p1/health" -> json("""{"commands":[{"id":"identify","type":"t","trigger":"health",
                "tokens":[{"tok":"aa","key":"bb","kid":"k1","exp":"$FUTURE","nbf":"2020-01-01T00:00:00Z"}]}]}""")
            else -> json("", 404)
        }

        @BeforeClass @JvmStatic
        fun start() {
            AndroidKeyStoreProvider.install()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Routes are keyed by method and path including any query, matching the keys
                    // used in answer and fail.
                    val key = "${request.method} ${request.path}"
                    val body = request.body.readUtf8()
                    sent += key to body
                    // poll takes the next queued response for this route, so each fail() affects
                    // exactly one request.
                    return once[key]?.poll() ?: answer(key, body)
                }
            }
            server.start()
            // Published before any test and cleared after the last, so it stays the same for the
            // whole class.
            System.setProperty("tornedor.backend.url", server.url("/").toString())
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.shutdown()
            System.clearProperty("tornedor.backend.url")
        }
    }

    /**
     * Read on each use, since Robolectric may give each test a new application.
     */
    private val client get() = (RuntimeEnvironment.getApplication() as AppApplication).accessSdkClient

    /** One instance from the SDK's own Dagger graph (the session engine takes these the same way). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> sdk(field: String): T {
        val component = SDKComponentProvider.getSDKComponent(RuntimeEnvironment.getApplication())
        // Depends on the generated component's field names; a renamed provider fails here with
        // NoSuchFieldException.
        val f = component.javaClass.getDeclaredField(field).apply { isAccessible = true }
        return (f.get(component) as Provider<T>).get()
    }

    /** Runs an SDK call and returns its success value or (code, message) of its failure. */
    private fun <T> call(block: (SDKCallback<T>) -> Unit): Any? {
        var out: Any? = null
        var done = false
        block(object : SDKCallback<T> {
            override fun onSuccess(result: T) { out = result; done = true }
            override fun onFailure(code: Int, message: String) { out = code to message; done = true }
        })
        waitUntil { done }
        return out
    }

    /**
     * Takes the body of the newest request on that route; throws if none was sent.
     */
    private fun lastSent(key: String) = sent.last { it.first == key }.second
    private fun presences() = off { sdk<PresenceRepository>("presenceRepositoryProvider").getInternalPresences() }

    /** Room refuses the main thread, so the test reads and writes it as the SDK does, on IO. */
    private fun <T> off(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
    /**
     * Queues one response for a route; several calls queue several, served in order.
     */
    private fun fail(key: String, response: MockResponse) { once.getOrPut(key) { ConcurrentLinkedQueue() }.add(response) }

    @Before
    fun signIn() {
        // Each app start schedules the SDK's timed job (its prefetch clears and rewrites the cache): let it end before
        // the test's own sign-in and reads.
        Thread.sleep(SdkTimedJobRunner.INITIAL_DELAY + 200)
        waitUntil { !sdk<PresenceRepository>("presenceRepositoryProvider").inPrefetching }
        assertEquals(Unit, call<Unit> { client.requestAuthCodeForUserName(ACCOUNT, it) })
        // The user name is form-encoded, @ becoming %40.
        assertEquals("username=ada%40harbour.example", lastSent("POST /v1/oauth2/authorize"))
        // 123456 is the only code the token route accepts.
        assertEquals(Unit, call<Unit> { client.signInWithUserNameAndAuthCode(ACCOUNT, "123456", it) })
    }

    @Test
    fun signInStoresTokenMakesKeyPairAndPrefetchesPresences() {
        // A wrong code is refused with the server's 80010 and leaves the earlier sign-in in place.
        assertEquals(80010 to "refused 80010", call<Unit> { client.signInWithUserNameAndAuthCode(ACCOUNT, "000000", it) })
        assertTrue(client.isAuth())
        val publicKey = sdk<CryptoProvider>("cryptoProvider").publicKey!!
        // 64 lowercase hex digits, that is 32 bytes.
        assertTrue(publicKey.matches(Regex("[0-9a-f]{64}")))
        // The prefetch body carries exactly this key.
        assertEquals("""{"public_key":"$publicKey"}""", lastSent("POST /v1/users/prefetch"))
        assertEquals(listOf("p1", "p2", "p3", "p4"), presences().map { it.id }.sorted())
        // The keyset stays wrapped by the key store (no cleartext copy), and any text survives the cipher.
        val app = RuntimeEnvironment.getApplication()
        assertFalse(File(app.getKeysetDir(), "main_keyset.json").exists())
        val keystore = KeystoreProvider.build(app)
        assertEquals("Zoë, 東京", keystore.decryptString(keystore.encryptString("Zoë, 東京", "k")!!, "k"))
    }

    @Test
    fun prefetchMapsAccessStatusCapabilitiesAndGrantExpiry() {
        val status = presences().associate { it.id to it.toExternalPresence(-60).accessStatus }
        // p1 holds a live grant with both capabilities, p2 a live unlock-only grant beside an
        // expired one, and p3 is denied.
        assertEquals(AccessStatus.Granted.TapInAndManual, status["p1"])
        assertEquals(AccessStatus.Granted.ManualOnly, status["p2"])
        assertEquals(AccessStatus.Denied, status["p3"])
        assertEquals(AccessStatus.Denied, status["p4"]) // both capabilities, but the grant has expired
        assertEquals("g2", presences().single { it.id == "p2" }.getManualUnlockGrant()?.id) // not the expired g2x
        val before = sent.count { it.first == "POST /v1/users/prefetch" }
        assertEquals(Unit, call<Unit> { client.refreshPermission(it) })
        // Only that another prefetch was sent is checked, not its contents.
        assertTrue(sent.count { it.first == "POST /v1/users/prefetch" } > before)
    }

    @Test
    fun profileRenameAndPhoneChange() {
        val user = call<User> { client.getUser(it) } as User
        // The GET carries no body, so the name regex finds nothing and the default name comes
        // back.
        assertEquals("Ada" to listOf("Harbour"), user.name to user.memberOfOrg.map { it.name })
        assertEquals(Unit, call<Unit> { client.changeName("Bea", it) })
        // The PATCH reply echoes the new name, but only the request body is checked here.
        assertEquals("""{"name":"Bea"}""", lastSent("PATCH /v1/users/me"))
        assertEquals(Unit, call<Unit> { client.getAuthForUpdatingPhone("+441234", it) })
        assertEquals("""{"phone":"+441234"}""", lastSent("POST /v1/users/phone"))
        assertEquals(Unit, call<Unit> { client.changePhone("+441234", "654321", it) })
        assertEquals("""{"phone":"+441234","code":"654321"}""", lastSent("PATCH /v1/users/phone"))
    }

    @Test
    fun errorBodiesMapToSdkErrors() {
        // Each queued response is used by the next getUser alone: an error body keeps its code and
        // message, HTTP 500 with non-JSON gives 20000, a cut-off JSON body 20001, and a JSON null
        // 20002.
        fail("GET /v1/users/me", error(40101))
        assertEquals(40101 to "refused 40101", call<User> { client.getUser(it) })
        fail("GET /v1/users/me", json("oops", 500))
        assertEquals(20000 to "general server error", call<User> { client.getUser(it) })
        fail("GET /v1/users/me", json("{"))
        assertEquals(20001, (call<User> { client.getUser(it) } as Pair<*, *>).first)
        fail("GET /v1/users/me", json("null"))
        assertEquals(20002, (call<User> { client.getUser(it) } as Pair<*, *>).first)
    }

    @Test
    fun expiredTokenIsRefreshedAndARefusedRefreshSignsOut() {
        // For each of these codes one 401 is answered with a refresh, after which the retried call
        // succeeds.
        for (code in listOf(80001, 80003, 80004)) {
            fail("GET /v1/users/me", error(code, 401))
            assertTrue(call<User> { client.getUser(it) } is User)
            assertEquals("refresh_token=r&grant_type=refresh_token", lastSent("POST /v1/oauth2/token"))
        }
        val events = CopyOnWriteArrayList<ServiceStatusEvent>()
        val listener = object : ServiceListener {
            override fun onStatus(status: ServiceStatusEvent) { events += status }
            override fun onPresence(presence: ExternalPresence) {}
            override fun onCommandResult(result: CommandResult) {}
        }
        AccessSDK.addServiceListener(listener)
        // Now both the call and its refresh are refused: the original error comes back, the
        // listener hears the time-out and the client is signed out.
        fail("GET /v1/users/me", error(80003, 401))
        fail("POST /v1/oauth2/token", error(80002))
        assertEquals(80003 to "refused 80003", call<User> { client.getUser(it) })
        // Removed before asserting, so later events do not reach this list.
        AccessSDK.removeServiceListener(listener)
        assertTrue(ServiceStatusEvent.Error(ServiceError.UserAuthenticatedTimedOut) in events)
        assertFalse(client.isAuth())
        // Every app instance answers the time-out by revoking (AppApplication): let those calls end here.
        repeat(50) { idleMain(); Thread.sleep(20) }
    }

    @Test
    fun signOutRevokesAndClearsCacheAndKeyPair() {
        assertEquals(Unit, call<Unit> { client.revokeUser(it) })
        // Access tokens are issued as "a" followed by a number, hence the prefix check.
        assertTrue(lastSent("POST /v1/oauth2/revoke").startsWith("token=a"))
        assertFalse(client.isAuth())
        // The cache is cleared asynchronously, so the test waits; the key is accepted as either
        // null or empty.
        waitUntil { presences().isEmpty() }
        assertEquals("", sdk<CryptoProvider>("cryptoProvider").publicKey.orEmpty())
    }

    @Test
    fun feedbackReportUploadsLogFileAndMessage() {
        assertEquals(Unit, call<Unit> { client.sendReport("door sticks", it) })
        val body = lastSent("POST /v1/report/app")
        // The body is multipart, with a file part carrying a file name and a message part; the log
        // text includes the cached presence p1 and its reader name.
        assertTrue(body.contains("name=\"file\"; filename="))
        assertTrue(body.contains("name=\"message\""))
        assertTrue(body.contains("User Message: door sticks"))
        assertTrue(body.contains("SDK - Presence: p1 Door p1"))
    }

    @Test
    fun readerInfoAndRename() {
        val reader = call<ExternalReaderInfo> { client.getReaderInfo("r-p1", it) } as ExternalReaderInfo
        // The reader reply's name and presence fields map onto ExternalReaderInfo.
        assertEquals("Door p1" to "p1", reader.name to reader.presenceId)
        assertEquals(Unit, call<Unit> { client.updateReaderName("r-p1", "Back door", it) })
        assertEquals("""{"name":"Back door"}""", lastSent("PATCH /v1/readers/r-p1"))
    }

    @Test
    fun adminCommandsAreRefusedForANonAdminConfig() {
        // The admin command is refused with 30005, while a plain manual unlock is accepted into
        // the queue; only the enqueue result is checked, not execution.
        assertEquals(30005, (AccessSDK.enqueueCommand("p1", UserCommand.Admin.Identify) as SdkResult.Error).code)
        assertTrue(AccessSDK.enqueueCommand("p1", UserCommand.ManualUnlock) is SdkResult.Success)
    }

    @Test
    fun receiptIsCachedWhenThePostFailsAndRepostedLater() {
        val receipts = sdk<ReceiptRepository>("receiptRepositoryProvider")
        // Only the first post of the receipt gets 503; later posts fall back to the empty 200
        // reply.
        fail("POST /v1/events", json("", 503))
        sdk<PostReceiptOrCacheUseCase>("postReceiptOrCacheUseCaseProvider")(Receipt("p1", "beef01", 1_700_000_000_000))
        // Cached after the failed post (the SDK's start-up job may already have re-posted it from the cache).
        waitUntil { off { receipts.getReceipts() }.isNotEmpty() || sent.count { it.second.contains("beef01") } >= 2 }
        sdk<PostLocalReceiptsUseCase>("postLocalReceiptsUseCaseProvider")()
        // Done once the cache is empty and the receipt text has been posted at least twice, the
        // failed try and a successful one.
        waitUntil { off { receipts.getReceipts() }.isEmpty() && sent.count { it.second.contains("beef01") } >= 2 }
        // The millisecond time 1_700_000_000_000 is sent as an ISO-8601 UTC instant with three
        // fraction digits.
        assertEquals("""{"type":"receipt","ts":"2023-11-14T22:13:20.000Z","receipt":"beef01","presence_id":"p1"}""",
            lastSent("POST /v1/events"))
    }

    @Test
    fun readerHealthIsPostedAndItsCommandsStored() {
        val status = sdk<ReaderStatusRepository>("readerStatusRepositoryProvider")
        // The five bytes are posted as ten lowercase hex digits, 11 becoming 0b, in the health
        // field checked below.
        off { status.updateHealthStatusForPresence("p1", byteArrayOf(11, 0, 0, 0, 1)) }
        assertTrue(off { status.postHealthStatus("p1", "TD-1", "00112233", 1_700_000_000_000) } is SdkResult.Success)
        assertTrue(lastSent("POST /v1/presences/p1/health").contains(""""name":"TD-1","health":"0b00000001","nonce":"00112233""""))
        // The reply's command is stored with its token's kid, giving identify:k1.
        assertEquals(listOf("identify:k1"), off { status.getReaderCommandsByPresenceId("p1") }.map { "${it.id}:${it.kid}" })
        // Another reader's health post keeps p1's commands.
        off { status.updateHealthStatusForPresence("p2", byteArrayOf(11, 0, 0, 0, 1)) }
        // A null nonce and time are accepted, and p2's empty command list leaves p1's stored
        // commands alone.
        assertTrue(off { status.postHealthStatus("p2", "TD-2", null, null) } is SdkResult.Success)
        assertEquals(listOf("identify:k1"), off { status.getReaderCommandsByPresenceId("p1") }.map { "${it.id}:${it.kid}" })
    }
}

/*
 * Drives the SDK's BLE session engine end to end under Robolectric. Each test resets the SDK
 * component, signs in, starts SDKService and lets scripted readers advertise into the shadow LE
 * scanner. Listener callbacks fill presences and results, which tests await to follow a command
 * from enqueue to its CommandResult and to the receipt the server records. Sessions are read
 * straight from the service's session repository.
 */
package com.tornedor.access.sdk.core

import android.Manifest
import android.bluetooth.BluetoothManager
import com.tornedor.access.sdk.AccessSDK
import com.tornedor.access.sdk.core.service.SDKService
import com.tornedor.access.sdk.model.presence.ExternalPresence
import com.tornedor.access.sdk.sdkinterfaces.ServiceListener
import com.tornedor.access.sdk.sdkinterfaces.ServiceStatusEvent
import com.tornedor.access.sdk.sdkinterfaces.UserCommand
import com.tornedor.access.ui.ScreenTest
import com.tornedor.reader.ReaderStandIn
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothLeScanner

@RunWith(RobolectricTestRunner::class)
class SessionControllerTest : ScreenTest() {

    companion object {
        private const val EMAIL = "ben@harbour.example"
        /**
         * Both presence ids are 32 hex characters; one test advertises a 16-character prefix to
         * show a short id opens no session.
         */
        private const val BIKE_STORE = "61c97553b200d11cb576ecd3df5b973c"
        private const val FRONT_DOOR = "7571f86c7f9568c769b54cb57c755a7f"
    }

    /**
     * Written by listener callbacks on SDK threads while the test thread polls them.
     */
    private val results = CopyOnWriteArrayList<CommandResult>()
    private val presences = CopyOnWriteArrayList<ExternalPresence>()
    private lateinit var service: SDKService
    private lateinit var scanner: ShadowBluetoothLeScanner

    @Before
    fun freshSdk() {
        // The SDK keeps its component in a process-wide object; each test's application gets its own.
        forgetSdkComponent()
        app.accessSdkClient.initAccessSdk()
    }

    /** Signs in, starts the SDK's BLE service and places a reader advertising [presenceId]. */
    private fun reader(presenceId: String = BIKE_STORE, rssi: Int = -60, address: String = "C0:FF:EE:00:00:01"): ReaderStandIn {
        // Setup runs on the first call only; later calls in the same test reuse the service and
        // scanner and just add another advertising reader.
        if (!::service.isInitialized) {
            shadowOf(app).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE
            )
            val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
            shadowOf(adapter).setEnabled(true)
            // The SDK's timed prefetch first runs 500 ms after init; signing in after it keeps it from
            // rewriting the presences while the session works (its next run is 5 minutes later).
            Thread.sleep(SdkTimedJobRunner.INITIAL_DELAY + 200)
            signIn(EMAIL)
            AccessSDK.addServiceListener(object : ServiceListener {
                override fun onPresence(presence: ExternalPresence) { presences.add(presence) }
                override fun onCommandResult(result: CommandResult) { results.add(result) }
                override fun onStatus(status: ServiceStatusEvent) {}
            })
            // create, then startCommand with flags 0 and start id 1, as the system would start it.
            service = Robolectric.buildService(SDKService::class.java).create().startCommand(0, 1).get()
            scanner = shadowOf(adapter.bluetoothLeScanner)
            await { scanner.activeScans.firstOrNull() }
        }
        // The reader checks a token's key by asking the server for the matching grant; an unknown
        // token gives null.
        return ReaderStandIn(presenceId, "Reader $presenceId", address, rssi) { tok -> server.grant(tok)?.publicKey }
            .also { it.startAdvertising(scanner) }
    }

    private fun idleSession(presenceId: String) =
        await { service.sessionRepository.getSessionByPresenceId(presenceId)?.takeIf { it.status == SessionStatus.Idle } }

    @Test
    fun manualUnlockOpensTheReaderAndPostsItsReceipt() {
        val reader = reader()
        // Waits until the reader's presence has been reported before enqueuing the command.
        await { presences.firstOrNull { it.presenceId == BIKE_STORE } }
        val id = app.accessSdkClient.enqueueCommand(BIKE_STORE, UserCommand.ManualUnlock)!!
        assertEquals(CommandResult.Success(id), await { results.firstOrNull { it.id == id } })
        val receipt = await { server.receipts().firstOrNull { it.presenceId == BIKE_STORE } }
        // single() requires exactly one unlock; its first 32 characters must match the start of
        // the posted receipt.
        assertEquals(reader.unlocks.single().take(32), receipt.receipt.take(32))
    }

    @Test
    fun tokenSignedOverAnOldNonceIsRefused() {
        val reader = reader()
        idleSession(BIKE_STORE)
        // The nonce changes after the session is idle, so the token signed for the old one is
        // refused and the command fails with the reader's REJECTED error.
        reader.renewNonce()
        val id = app.accessSdkClient.enqueueCommand(BIKE_STORE, UserCommand.ManualUnlock)!!
        assertEquals(
            CommandResult.Failed(id, "Ble error: ${ReaderStandIn.REJECTED}"),
            await { results.firstOrNull { it.id == id } }
        )
    }

    @Test
    fun idleSessionWithoutAdvertisementsForOver20sIsDropped() {
        val reader = reader()
        val session = idleSession(BIKE_STORE)
        reader.stopAdvertising()
        // Backdates the last advertisement by 20,001 ms, just over 20 s, instead of waiting.
        Session::class.java.getDeclaredField("lastAdvertisementReceived").apply { isAccessible = true }
            .setLong(session, System.currentTimeMillis() - 20_001)
        await { true.takeIf { service.sessionRepository.getSessionByPresenceId(BIKE_STORE) == null } }
        // Dropping the session also closes its GATT connection.
        assertTrue(shadowOf(session.gatt).isClosed)
    }

    @Test
    fun weakSignalsAndShortPresenceIdsOpenNoSession() {
        // No session opens at -83 or for the 16-character id, while -82 does; the distinct
        // addresses make them three separate devices.
        reader(BIKE_STORE, rssi = -83)
        reader(BIKE_STORE.take(16), address = "C0:FF:EE:00:00:02")
        reader(FRONT_DOOR, rssi = -82, address = "C0:FF:EE:00:00:03")
        idleSession(FRONT_DOOR)
        assertEquals(setOf(FRONT_DOOR), service.sessionRepository.getSessions().keys)
    }

    @Test
    fun terminateStopsTheService() {
        AccessSDK.terminate()
        assertEquals(SDKService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }
}

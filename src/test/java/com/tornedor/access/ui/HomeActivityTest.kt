/*
 * Tests the home screen with simulated BLE readers in range. Each test signs in with Bluetooth on
 * and starts SDKService by hand. It then waits for the service's LE scan and makes ReaderStandIn
 * readers advertise on that scanner, each resolving tokens through the test server's grant. Only
 * then is HomeActivity built. Helpers find list rows by text, open the reader detail sheet, record
 * one reader's unlock statuses from HomeViewModel, and step the main looper until an unlock ends.
 * After each test, the readers stop advertising and the service is destroyed.
 */
package com.tornedor.access.ui

import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tornedor.access.R
import com.tornedor.access.sdk.UnlockStatus
import com.tornedor.access.sdk.core.service.SDKService
import com.tornedor.access.ui.main.HomeActivity
import com.tornedor.access.ui.main.HomeViewModel
import com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetFragment
import com.tornedor.access.ui.report.ReportActivity
import com.tornedor.access.ui.setting.SettingActivity
import com.tornedor.reader.ReaderStandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : ScreenTest() {

    private val frontDoor = "7571f86c7f9568c769b54cb57c755a7f"
    private val bikeStore = "61c97553b200d11cb576ecd3df5b973c"
    /**
     * Filled by homeWithReadersInRange. JUnit builds a new instance per test, so readers.single()
     * sees only this test's reader.
     */
    private val readers = mutableListOf<ReaderStandIn>()
    /**
     * Null until a test starts the service, hence the safe call in leaveRange.
     */
    private var service: ServiceController<SDKService>? = null

    @After
    fun leaveRange() {
        // Readers stop advertising before the service that scans for them is destroyed.
        readers.forEach { it.stopAdvertising() }
        service?.destroy()
    }

    /** Bluetooth on and allowed, the user signed in, the SDK's BLE service scanning, these readers in range. */
    private fun homeWithReadersInRange(vararg presenceIds: String): ActivityController<HomeActivity> {
        signInWithBluetoothOn()
        // Android would now run the service the app asked for.
        service = Robolectric.buildService(SDKService::class.java).create().startCommand(0, 1)
        val scanner = shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter.bluetoothLeScanner)
        // Waits until SDKService has a scan running, so the readers' advertising reaches a live
        // scan.
        await { scanner.activeScans.firstOrNull() }
        presenceIds.forEachIndexed { i, id ->
            readers += ReaderStandIn(id, address = "C0:FF:EE:00:00:0${i + 1}") { tok -> server.grant(tok)?.publicKey }
                .also { it.startAdvertising(scanner) }
        }
        // Built last, so the screen starts with the service scanning and the readers advertising.
        return Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    /**
     * Only the RecyclerView's attached child views, which are the rows laid out at the moment.
     */
    private fun HomeActivity.rows() = view<RecyclerView>(R.id.rv_list).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * Returns null until a row with that exact text is laid out, which lets it be used inside
     * await.
     */
    private fun HomeActivity.row(id: Int, text: String) =
        rows().firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }

    /**
     * Null while no reader sheet is added under its tag.
     */
    private fun HomeActivity.readerSheet() =
        supportFragmentManager.findFragmentByTag(ReaderDetailBottomSheetFragment.TAG) as DialogFragment?

    private fun HomeActivity.openSheet(reader: String): View {
        await { row(R.id.tv_reader, reader) }.performClick()
        idle()
        // The sheet's views live in its dialog's window, so they are reached through that window's
        // decor view.
        return readerSheet()!!.requireDialog().window!!.decorView
    }

    /** The unlock button inside [this], once it shows its label. */
    private fun View.unlockAction() =
        await { findViewById<TextView>(com.tornedor.uicomponent.R.id.bt_loading)!!.takeIf { it.text.toString() == "Unlock" } }

    /** The unlock states the list went through for [reader], repeats left out. */
    private fun HomeActivity.statusesOf(reader: String) = mutableListOf<UnlockStatus>().also { seen ->
        viewModels<HomeViewModel>().value.uiListLiveData.observeForever { list ->
            list.filterIsInstance<HomeViewModel.ReaderListUiData.Presence>()
                .firstOrNull { it.statusPresence.presence.name == reader }
                ?.let { if (seen.lastOrNull() != it.statusPresence.status) seen += it.statusPresence.status }
        }
    }

    /**
     * Runs the main looper with hardly a pause until the unlock ends: the app shows a result only until its next
     * 1.8 s tick, and a status the main thread has not taken up by then is dropped.
     */
    private fun awaitUnlockEnd(statuses: List<UnlockStatus>) {
        // A 15 s wall-clock limit; check throws "timed out" once it passes.
        val end = System.currentTimeMillis() + 15_000
        while (UnlockStatus.UnlockSuccess !in statuses && UnlockStatus.UnlockFailed !in statuses) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // 10 ms main-looper steps keep each status observed well within the 1.8 s tick. The 1
            // ms sleep lets other threads run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(1)
        }
    }

    @Test
    fun listsTheOrgAndItsReadersRefreshesShowsTheSignalAndTheHeaderOpensSettings() {
        val controller = homeWithReadersInRange(frontDoor, bikeStore)
        val home = controller.get()
        // Front Door is listed before its session has re-resolved it; its unlock button shows once it has.
        val front = await {
            // Bike Store is looked up first so that both rows are present, and the result is kept
            // only once Front Door's unlock button is visible.
            home.row(R.id.tv_reader, "Bike Store")?.let { home.row(R.id.tv_reader, "Front Door") }
                ?.takeIf { it.findViewById<View>(R.id.bt_unlock)!!.visibility == View.VISIBLE }
        }
        assertNotNull(home.row(R.id.tv_org, "Harbour Works"))
        // The status text stays invisible while no unlock is in progress.
        assertEquals(View.INVISIBLE, front.findViewById<View>(R.id.tv_status)!!.visibility)
        assertEquals(View.VISIBLE, home.view<View>(R.id.animation).visibility)

        // A new intent refreshes the user and the permissions with the spinner shown until done.
        val swipe = home.view<SwipeRefreshLayout>(R.id.swipe)
        // Delivering a new intent to the running activity triggers the refresh.
        controller.newIntent(Intent(app, HomeActivity::class.java))
        idle()
        assertTrue(swipe.isRefreshing)
        // takeIf turns false into null, so await keeps polling until the spinner stops.
        await { (!swipe.isRefreshing).takeIf { it } }

        home.rows().first().findViewById<View>(R.id.civ_profile)!!.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // Turning the signal off must hide the animation.
        app.userRepository.setSignal(false)
        await { home.view<View>(R.id.animation).takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun unlockFromTheListAndFromTheSheetShowsUnlockingThenUnlocked() {
        val home = homeWithReadersInRange(bikeStore).get()
        val statuses = home.statusesOf("Bike Store")
        val button = await { home.row(R.id.tv_reader, "Bike Store") }.findViewById<View>(R.id.bt_unlock)!!
        button.unlockAction().performClick()
        // The button's loading animation shows at once after the tap.
        assertEquals(View.VISIBLE, button.findViewById<View>(com.tornedor.uicomponent.R.id.loading_animation)!!.visibility)
        awaitUnlockEnd(statuses)
        // Normal is filtered out, so only the unlock's own statuses are compared.
        assertEquals(listOf(UnlockStatus.Unlocking, UnlockStatus.UnlockSuccess), statuses.filter { it != UnlockStatus.Normal })
        // The reader recorded exactly one unlock from the list button.
        assertEquals(1, readers.single().unlocks.size)

        // Cleared so the sheet's unlock is checked on its own; the observer keeps appending to
        // this same list.
        statuses.clear()
        home.openSheet("Bike Store").unlockAction().performClick()
        awaitUnlockEnd(statuses)
        assertEquals(listOf(UnlockStatus.Unlocking, UnlockStatus.UnlockSuccess), statuses.filter { it != UnlockStatus.Normal })
        // The count is cumulative: one unlock from the list plus one from the sheet.
        assertEquals(2, readers.single().unlocks.size)
    }

    @Test
    fun detailSheetShowsTheReaderItsAccessAndTapInAndLinksRefreshesAndCloses() {
        val home = homeWithReadersInRange(frontDoor).get()
        var sheet = home.openSheet("Front Door")
        await { sheet.findViewById<TextView>(R.id.tv_reader)!!.takeIf { it.text.toString() == "Front Door" } }
        val permission = sheet.findViewById<ImageView>(R.id.iv_permission)!!.drawable
        // createdFromResId tells which drawable resource the permission icon was loaded from.
        assertEquals(R.drawable.ic_access_green, shadowOf(permission).createdFromResId)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.container_tapin)!!.visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.bt_action)!!.visibility)

        sheet.findViewById<View>(R.id.tv_report)!!.performClick()
        idle()
        val report = shadowOf(home).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component?.className)
        // The report screen is preset with the reader's presence id.
        assertEquals(frontDoor, report.getStringExtra(ReportActivity.PARAM_PRE_SET_READER_PRESENCE))
        val reportScreen = Robolectric.buildActivity(ReportActivity::class.java, report).setup().get()
        assertEquals("Access", reportScreen.view<TextView>(R.id.tv_category).text.toString())
        assertEquals("Front Door", reportScreen.view<TextView>(R.id.tv_reader).text.toString())

        // Refresh spins the icon, then the sheet closes.
        sheet.findViewById<View>(R.id.iv_refresh)!!.performClick()
        idle()
        assertNotNull(sheet.findViewById<View>(R.id.iv_refresh)!!.animation)
        // After refreshing, the sheet removes itself; await polls until the fragment is gone.
        await { (home.readerSheet() == null).takeIf { it } }

        sheet = home.openSheet("Front Door")
        sheet.findViewById<View>(R.id.iv_cancel)!!.performClick()
        idle()
        // Cancel closes the reopened sheet.
        assertEquals(null, home.readerSheet())
    }
}

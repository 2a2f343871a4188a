/*
 * Robolectric tests of the application's start-up and its app-wide reactions, run on the shared
 * ScreenTest setup. They cover the injected SDK client and repositories, the scheduled worker, and
 * Hilt view models. They also cover Bluetooth state broadcasts, when the SDK service starts and
 * stops, and sign-out after a refused token refresh.
 */
package com.tornedor.access

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import androidx.activity.viewModels
import androidx.work.WorkInfo
import com.tornedor.access.di.AppDiEntryPoint
import com.tornedor.access.ui.ScreenTest
import com.tornedor.access.ui.login.EnterAccountActivity
import com.tornedor.access.ui.splash.SplashActivity
import com.tornedor.access.ui.splash.SplashViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppApplicationTest : ScreenTest() {

    /**
     * Sends the system adapter-state broadcast, then idles so receivers have run before the test
     * reads any state.
     */
    private fun bluetoothTurns(state: Int) {
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        idle()
    }

    @Test
    fun startsInjectedWithOneSdkClientAndSchedulesTheWorker() {
        val entryPoint = EntryPointAccessors.fromApplication(app, AppDiEntryPoint::class.java)
        // assertSame shows the entry point and the application hold one instance each, not two
        // copies.
        assertSame(app.accessSdkClient, entryPoint.accessSdkClient())
        assertSame(app.userRepository, entryPoint.userRepository())
        // single() fails unless exactly one work item exists under the unique name.
        val work = app.workManager.getWorkInfosForUniqueWork("SdkServiceWorker").get()
        // A periodic job with no constraints may already be running its first time.
        assertTrue(work.single().state in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))
    }

    @Test
    fun viewModelsBuildsAViewModelWithArgumentsFromTheComponent() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // viewModels goes through Hilt_SplashActivity's factory, so getting a SplashViewModel at
        // all shows the component supplied it.
        assertEquals(SplashViewModel::class.java, activity.viewModels<SplashViewModel>().value.javaClass)
    }

    @Test
    fun bluetoothOffThenOnReachesTheRepository() {
        // Off comes first, so the later true can only come from the on broadcast.
        for ((state, available) in listOf(BluetoothAdapter.STATE_OFF to false, BluetoothAdapter.STATE_ON to true)) {
            bluetoothTurns(state)
            assertEquals(available, runBlocking { app.deviceStatusRepository.btAvailableFlow.first() })
        }
    }

    @Test
    fun serviceRunsOnlyWithBluetoothPermissionAndSignal() {
        // Every precondition is set before the state broadcast: permissions, sign-in, the
        // repository's BLE flag and an enabled adapter.
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE
        )
        signIn()
        app.deviceStatusRepository.updateBlePermissionAvailable(true)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        bluetoothTurns(BluetoothAdapter.STATE_ON)
        sdkService { shadowOf(app).nextStartedService }
        // Dropping the signal alone must stop the service the previous step started.
        app.userRepository.setSignal(false)
        sdkService { shadowOf(app).nextStoppedService }
    }

    @Test
    fun refusedRefreshSignsOutToEnterAccountInANewTask() {
        signIn()
        // A back end that has forgotten every session refuses the next call and its refresh.
        server.dropSessions()
        app.userRepository.refreshUser()
        val intent = await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == EnterAccountActivity::class.java.name } }
        // Masking checks that both flags are set while ignoring any others on the intent.
        val newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newClearedTask, intent.flags and newClearedTask)
        assertFalse(app.userRepository.isAuth())
    }
}

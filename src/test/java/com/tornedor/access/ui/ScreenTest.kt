package com.tornedor.access.ui

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import android.view.View
import com.tornedor.access.AppApplication
import com.tornedor.access.sdk.core.service.SDKService
import com.tornedor.access.sdk.di.SDKComponentProvider
import com.tornedor.backend.BackendServer
import com.tornedor.host.AndroidKeyStoreProvider
import com.tornedor.common.ResultCallback
import com.tornedor.uicomponent.button.LargeLoadingButton
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the signed-in screen tests share: the back-end stand-in, a signed-in user, the main looper. */
abstract class ScreenTest {

    companion object {
        const val EMAIL = "ada@harbour.example"
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreProvider.install()
            forgetSdkComponent()
            server = BackendServer().apply { reportDir = null }
            System.setProperty("tornedor.backend.url", server.start())
        }

        fun forgetSdkComponent() =
            SDKComponentProvider::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server.shutdown()
            System.clearProperty("tornedor.backend.url")
        }
    }

    val app get() = RuntimeEnvironment.getApplication() as AppApplication

    /** The SDK keeps its component in a process-wide object: let each test's application build its own. */
    @After
    fun forgetSdk() = forgetSdkComponent()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Moves the app's clock on, running what falls due on the main thread. */
    fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper (100 ms of its clock a turn) until [value] gives non-null. */
    fun <T> await(value: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun signIn(account: String = EMAIL) {
        var outcome: String? = null
        val callback = object : ResultCallback<Unit> {
            override fun onSuccess(result: Unit) { outcome = "ok" }
            override fun onFailure(code: Int, message: String) { outcome = "$code $message" }
        }
        app.userRepository.requestAuthForUser(account, callback)
        assertEquals("ok", await { outcome })
        outcome = null
        app.userRepository.signInWithUserNameAndCode(account, server.lastCode(account), callback)
        assertEquals("ok", await { outcome })
        idle()
    }

    /** Signs in with Bluetooth on and allowed; the app then starts the SDK's BLE service. */
    fun signInWithBluetoothOn() {
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE
        )
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        signIn()
        app.deviceStatusRepository.updateBlePermissionAvailable(true)
        app.deviceStatusRepository.updateBtStatusAvailable(true)
        sdkService { shadowOf(app).nextStartedService }
    }

    fun sdkService(next: () -> Intent?) = await { next()?.takeIf { it.component?.className == SDKService::class.java.name } }

    /** A person's tap on a loading button: it lands on the button inside the widget. */
    fun LargeLoadingButton.tap() = findViewById<View>(com.tornedor.uicomponent.R.id.bt_loading)!!.performClick()

    fun LargeLoadingButton.enabled() = findViewById<View>(com.tornedor.uicomponent.R.id.bt_loading)!!.isEnabled

    fun <V : View> Activity.view(id: Int): V = findViewById<V>(id)!!
}

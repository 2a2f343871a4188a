/*
 * Walks the onboarding permission screens using Robolectric shadows for Bluetooth and runtime
 * permissions. The first test covers the whole path: granting location leads to
 * CheckBtAdapterActivity. Turning Bluetooth on through an ACTION_REQUEST_ENABLE result leads to
 * LoginSuccessActivity, and its button leads to HomeActivity. The second test checks that granting
 * the nearby-device permissions while Bluetooth is off also leads to the Bluetooth screen. Each
 * screen is built fresh, not from the intent the previous one started.
 */
package com.tornedor.access.ui

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import com.tornedor.access.R
import com.tornedor.access.ui.login.LoginSuccessActivity
import com.tornedor.access.ui.main.HomeActivity
import com.tornedor.access.ui.onboardingpermission.CheckBtAdapterActivity
import com.tornedor.access.ui.onboardingpermission.CheckBtPermissionActivity
import com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionActivity
import com.tornedor.uicomponent.button.LargeButton
import com.tornedor.host.AndroidKeyStoreProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingPermissionTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AndroidKeyStoreProvider.install()
    }

    /**
     * The order matters, because askAndGrant compares the request with assertArrayEquals element
     * by element.
     */
    private val nearbyDevices =
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)

    /**
     * The shadow of the default adapter, used to switch Bluetooth on and off for the screens.
     */
    private fun bluetooth() = shadowOf((app().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter)

    /** Taps the screen's button, checks what it asked for, and answers the request as the user granting it. */
    private fun askAndGrant(screen: Activity, permissions: Array<String>) {
        screen.findViewById<LargeButton>(R.id.bt_action)!!.tap()
        // lastRequestedPermission is the most recent permission request the screen made.
        val request = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(permissions, request.requestedPermissions)
        // Permissions are granted on the application first, so later permission checks see them
        // granted. Only then is the result delivered to the screen, as the system would.
        shadowOf(app()).grantPermissions(*permissions)
        // One PERMISSION_GRANTED code for each requested permission.
        screen.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    @Test
    fun locationThenBluetoothOnThenLoginSuccessThenHome() {
        // Bluetooth starts off, so the location screen must lead to the adapter screen.
        bluetooth().setEnabled(false)
        val location = Robolectric.buildActivity(CheckLocationPermissionActivity::class.java).setup().get()
        askAndGrant(location, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        assertEquals(CheckBtAdapterActivity::class.java.name, nextStarted(location))

        val adapter = Robolectric.buildActivity(CheckBtAdapterActivity::class.java).setup().get()
        adapter.findViewById<LargeButton>(R.id.bt_action)!!.tap()
        val ask = shadowOf(adapter).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.action)
        // Bluetooth is switched on before the result arrives, so the screen finds the adapter
        // enabled when it handles RESULT_OK.
        bluetooth().setEnabled(true)
        shadowOf(adapter).receiveResult(ask.intent, Activity.RESULT_OK, null)
        assertEquals(LoginSuccessActivity::class.java.name, nextStarted(adapter))

        val success = Robolectric.buildActivity(LoginSuccessActivity::class.java).setup().get()
        success.findViewById<LargeButton>(R.id.bt_action)!!.tap()
        assertEquals(HomeActivity::class.java.name, nextStarted(success))
    }

    @Test
    fun nearbyDevicesGrantedWithBluetoothOffGoesToBluetoothScreen() {
        bluetooth().setEnabled(false)
        val screen = Robolectric.buildActivity(CheckBtPermissionActivity::class.java).setup().get()
        askAndGrant(screen, nearbyDevices)
        assertEquals(CheckBtAdapterActivity::class.java.name, nextStarted(screen))
    }
}

/*
 * Covers the status banner shared by the app's screens and the alert screens it leads to. The
 * first test puts every device check into a failing state, then clears them one at a time. After
 * each change it checks that the banner shows the text of the first check still failing and that a
 * tap opens that check's alert screen. The second test runs each alert screen's action, answers
 * the request it makes, and checks that the screen finishes.
 */
package com.tornedor.access.ui

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.tornedor.access.R
import com.tornedor.access.ui.alert.BtAlertActivity
import com.tornedor.access.ui.alert.BtPermissionAlertActivity
import com.tornedor.access.ui.alert.LocationPermissionAlertActivity
import com.tornedor.access.ui.alert.NoNetworkAlertActivity
import com.tornedor.access.ui.setting.SetNameActivity
import com.tornedor.access.util.BlePermissionResult
import com.tornedor.uicomponent.button.LargeLoadingButton
import com.tornedor.host.AndroidKeyStoreProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusBannerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AndroidKeyStoreProvider.install()
    }


    @Test
    fun bannerShowsFirstFailingCheckInOrderAndTapOpensItsAlertScreen() {
        // A status screen as the app has them; the device state then changes under it.
        val screen = Robolectric.buildActivity(SetNameActivity::class.java).setup().get()
        val banner = screen.findViewById<View>(R.id.cv_alert)!!
        val text = screen.findViewById<TextView>(R.id.tv_alert)!!
        val device = app().deviceStatusRepository
        // From here all four checks fail: nearby-device permission, Bluetooth, network, and the
        // user's signal setting.
        device.updateBlePermissionStatus(BlePermissionResult.MissingNearbyDevicePermission)
        device.updateBtStatusAvailable(false)
        device.updateNetworkStatusAvailable(false)
        app().userRepository.setSignal(false)

        // Runs the looper so the banner picks up the new state, then taps it; nextStarted consumes
        // the started intent, so a null class means the tap started nothing.
        fun shows(textRes: Int, opens: Class<*>?) {
            idleMain()
            assertEquals(View.VISIBLE, banner.visibility)
            assertEquals(screen.getString(textRes), text.text.toString())
            banner.performClick()
            assertEquals(opens?.name, nextStarted(screen))
        }
        shows(R.string.app_status_bt_permission_off, BtPermissionAlertActivity::class.java)
        device.updateBlePermissionStatus(BlePermissionResult.MissingLocationPermission)
        shows(R.string.app_status_bt_permission_off, LocationPermissionAlertActivity::class.java)
        // Only once the permission is acquired does Bluetooth off show, even though signal and
        // network are still failing, so permission comes first in the order.
        device.updateBlePermissionStatus(BlePermissionResult.Aquired)
        shows(R.string.app_status_bt_off, BtAlertActivity::class.java)
        device.updateBtStatusAvailable(true)
        // Signal off is the only state whose banner tap starts no screen.
        shows(R.string.app_status_signal_off, null)
        app().userRepository.setSignal(true)
        shows(R.string.app_status_no_network, NoNetworkAlertActivity::class.java)
        device.updateNetworkStatusAvailable(true)
        idleMain()
        assertEquals(View.GONE, banner.visibility)
    }

    /**
     * Checks that the screen asked for exactly these permissions, grants them to the app, then
     * calls the screen's result method directly with every one granted, as the system would after
     * its dialog.
     */
    private fun grantOnRequest(screen: Activity, permissions: Array<String>) {
        val request = shadowOf(screen).lastRequestedPermission
        assertArrayEquals(permissions, request.requestedPermissions)
        shadowOf(app()).grantPermissions(*permissions)
        screen.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    @Test
    fun eachAlertScreenDoesItsActionAndCloses() {
        val bluetooth = shadowOf((app().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter)
        bluetooth.setEnabled(false)
        val btOff = Robolectric.buildActivity(BtAlertActivity::class.java).setup().get()
        btOff.findViewById<LargeLoadingButton>(R.id.bt_action)!!.tap()
        val ask = shadowOf(btOff).nextStartedActivityForResult
        // The Bluetooth screen asks the system to enable Bluetooth through a result request; the
        // adapter is switched on before RESULT_OK is delivered, matching what the system would
        // have done.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.action)
        bluetooth.setEnabled(true)
        shadowOf(btOff).receiveResult(ask.intent, Activity.RESULT_OK, null)
        assertTrue(btOff.isFinishing)

        val nearby = Robolectric.buildActivity(BtPermissionAlertActivity::class.java).setup().get()
        nearby.findViewById<LargeLoadingButton>(R.id.bt_action)!!.tap()
        // The nearby-device screen waits for the permission answer rather than closing on the tap.
        assertFalse(nearby.isFinishing)
        grantOnRequest(nearby, arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE))
        assertTrue(nearby.isFinishing)

        val location = Robolectric.buildActivity(LocationPermissionAlertActivity::class.java).setup().get()
        location.findViewById<LargeLoadingButton>(R.id.bt_action)!!.tap()
        grantOnRequest(location, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        assertTrue(location.isFinishing)

        val network = Robolectric.buildActivity(NoNetworkAlertActivity::class.java).setup().get()
        network.findViewById<LargeLoadingButton>(R.id.bt_action)!!.tap()
        // The network screen finishes straight after its tap, with no request to answer.
        assertTrue(network.isFinishing)
    }
}

/*
 * Checks the settings screen for a user signed in with Bluetooth on and allowed. The profile rows
 * show the back end's data, the signal switch stops and restarts the SDK service, each link row
 * starts its intent, and sign-out goes through a confirm dialog to GuideActivity. Bluetooth is set
 * up first because signInWithBluetoothOn waits for the SDK service to start, and that is the
 * service the switch then toggles.
 */
package com.tornedor.access.ui

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.tornedor.access.R
import com.tornedor.access.ui.guide.GuideActivity
import com.tornedor.access.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : ScreenTest() {

    @Test
    fun showsTheProfileFollowsTheSignalSwitchOpensLinksAndSignsOutToGuide() {
        signInWithBluetoothOn()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()

        // Each profile row uses a shared layout, so its value sits in the row's own tv_content
        // view.
        fun rowText(row: Int) = activity.view<View>(row).findViewById<TextView>(R.id.tv_content)!!.text.toString()
        assertEquals("Ada Quill", activity.view<TextView>(R.id.tv_name).text.toString())
        assertEquals(EMAIL, rowText(R.id.text_pair_email))
        assertEquals("+15550100", rowText(R.id.text_pair_phone))
        assertEquals("Version 1.0.0-113", activity.view<TextView>(R.id.tv_version).text.toString())

        // The signal switch stops the BLE service and starts it again.
        val signal = activity.view<SwitchMaterial>(R.id.signal_switch)
        assertTrue(signal.isChecked)
        signal.performClick()
        // sdkService waits until the next stopped or started service intent is the SDK's, so each
        // tap is proven by the service event rather than by the switch state.
        sdkService { shadowOf(app).nextStoppedService }
        signal.performClick()
        sdkService { shadowOf(app).nextStartedService }

        for ((row, action, data) in listOf(
            Triple(R.id.block_privacy_policy, Intent.ACTION_VIEW, "https://www.example.com/privacy"),
            Triple(R.id.block_user_term, Intent.ACTION_VIEW, "https://www.example.com/terms"),
            Triple(R.id.block_system_setting, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:com.tornedor.access"),
        )) {
            activity.view<View>(row).performClick()
            idle()
            // nextStartedActivity consumes the intent, so each row is checked against its own
            // start and not the one before it.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(action, opened.action)
            assertEquals(data, opened.dataString)
        }

        // Sign out asks first; its action revokes the session and leaves for Guide, closing the task.
        activity.view<View>(R.id.bt_sign_out).performClick()
        idle()
        assertTrue(activity.alertDialog!!.isShowing)
        assertEquals(
            activity.getString(R.string.setting_activity_signout_dialog_title),
            activity.alertDialog!!.findViewById<TextView>(R.id.tv_title)!!.text.toString()
        )
        // The dialog's confirm action is a loading button, so the click goes to its inner
        // bt_loading view.
        activity.alertDialog!!.findViewById<View>(com.tornedor.uicomponent.R.id.bt_loading)!!.performClick()
        val guide = await { shadowOf(activity).nextStartedActivity }
        assertEquals(GuideActivity::class.java.name, guide.component?.className)
        assertTrue(activity.isFinishing)
        assertFalse(app.userRepository.isAuth())
    }
}

/*
 * Drives HomeActivity against the version the ScreenTest server reports, checking the upgrade
 * dialog in its optional and forced forms. ScreenTest supplies signIn, server and await. In the
 * optional form, the dialog offers a "Later" cancel that closes it. In the forced form, there is
 * no cancel text. Its loading button downloads the APK into the cache directory and starts an
 * ACTION_VIEW install through a FileProvider content URI, while the dialog stays on screen.
 */
package com.tornedor.access.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.tornedor.access.R
import com.tornedor.access.ui.main.HomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUpgradeTest : ScreenTest() {

    /**
     * Polls with await until the activity's alertDialog exists and is showing, returning the
     * dialog once it does.
     */
    private fun HomeActivity.upgradeDialog() = await { alertDialog?.takeIf { it.isShowing } }

    private fun HomeActivity.dialogText(id: Int) = upgradeDialog().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun anotherVersionShowsTheDialogAndItsActionInstallsTheDownloadedApk() {
        signIn()
        // The second argument marks the update as forced. Each new HomeActivity picks up the value
        // set just before it is built.
        server.setAndroidVersion("1.1.0", false)
        val optional = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(optional.getString(R.string.app_upgrade_title), optional.dialogText(R.id.tv_title))
        assertEquals("Later", optional.dialogText(R.id.tv_cancel))
        optional.upgradeDialog().findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertFalse(optional.alertDialog!!.isShowing)

        server.setAndroidVersion("1.1.0", true)
        val forced = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(forced.getString(R.string.app_upgrade_force_title), forced.dialogText(R.id.tv_title))
        // The forced dialog's cancel text is empty, leaving only the install action.
        assertEquals("", forced.dialogText(R.id.tv_cancel))
        forced.upgradeDialog().findViewById<View>(com.tornedor.uicomponent.R.id.bt_loading)!!.performClick()

        // The install intent is started only after the download finishes, so it is polled for
        // rather than read at once.
        val install = await { shadowOf(forced).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.tornedor.access.fileprovider/cache/app_latest.apk", install.dataString)
        // The content URI needs read permission granted, so the package installer can open the
        // cached file.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(File(forced.cacheDir, "app_latest.apk").length() > 0)
        // Even after starting the install, the forced dialog is still showing.
        assertTrue(forced.alertDialog!!.isShowing)
    }
}

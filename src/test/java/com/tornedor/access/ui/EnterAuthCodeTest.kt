/*
 * Runs the auth code screen against a BackendServer started once for the class, signing out after
 * each test. After a code is requested for ACCOUNT, the test checks several things. The hint names
 * the account. Resend disables itself and counts down from 60 on the main looper's clock, and it
 * is enabled again after 61 s. A wrong code shows the error and leaves the user signed out. The
 * right code signs in and starts CheckBtPermissionActivity.
 */
package com.tornedor.access.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tornedor.access.R
import com.tornedor.access.ui.login.EnterAuthCodeActivity
import com.tornedor.access.ui.onboardingpermission.CheckBtPermissionActivity
import com.tornedor.backend.BackendServer
import com.tornedor.host.AndroidKeyStoreProvider
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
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
class EnterAuthCodeTest {
    companion object {
        private const val ACCOUNT = "ada@harbour.example"
        private val server = BackendServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            AndroidKeyStoreProvider.install()
            // start returns the server's base URL, stored in the same property the other screen
            // tests use.
            System.setProperty("tornedor.backend.url", server.start())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    @After
    fun signOutForTheNextTest() = signOut()

    @Test
    fun resendRestartsCountdownWrongCodeShowsErrorRightCodeSignsInAndAsksForPermission() {
        // Asks the server for a code for ACCOUNT, so the screen starts as if it had just been
        // sent.
        requestCode(server, ACCOUNT)
        val intent = Intent(app(), EnterAuthCodeActivity::class.java).putExtra(EnterAuthCodeActivity.PARAM_USER_NAME, ACCOUNT)
        val screen = Robolectric.buildActivity(EnterAuthCodeActivity::class.java, intent).setup().get()
        val codeInput = screen.findViewById<EditText>(R.id.code_input)!!
        val error = screen.findViewById<TextView>(R.id.tv_error)!!
        val resend = screen.findViewById<TextView>(R.id.tv_resend)!!
        assertEquals(screen.getString(R.string.enter_auth_activity_email_hint, ACCOUNT),
            screen.findViewById<TextView>(R.id.tv_enter_auth_hint)!!.text.toString())

        resend.performClick()
        // The button turns disabled once the resend has been handled.
        waitUntil { !resend.isEnabled }
        assertEquals(screen.getString(R.string.enter_auth_activity_resend_countdown, "60"), resend.text.toString())
        // Read after the resend so it is the newest code for the account.
        val code = server.lastCode(ACCOUNT)
        // idleFor advances the paused main looper's clock and runs every task due in that span. 61
        // s is past the 60 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        assertEquals(screen.getString(R.string.enter_auth_activity_resend), resend.text.toString())

        // Picks a code sure to differ from the right one: "000000", or "111111" when the right one
        // is "000000".
        codeInput.setText(if (code == "000000") "111111" else "000000")
        waitUntil { error.visibility == View.VISIBLE }
        // The wrong code must leave the user unauthenticated.
        assertFalse(app().userRepository.isAuth())

        codeInput.setText(code)
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(app().userRepository.isAuth())
        assertEquals(CheckBtPermissionActivity::class.java.name, nextStarted(screen))
    }
}

/*
 * Tests the account entry screen against a MockWebServer that answers every request with an empty
 * response and records each authorize request body. The server is started once for the class, and
 * its URL is put in a system property before any screen is built. The body list is cleared before
 * each test. The tests cover the following: the switch swaps the input hint, an invalid email
 * shows an error without contacting the server, and a valid email sends a form-encoded username
 * and opens EnterAuthCodeActivity with that account. Text edited after submitting does not change
 * the account passed on.
 */
package com.tornedor.access.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.tornedor.access.R
import com.tornedor.access.ui.login.EnterAccountActivity
import com.tornedor.access.ui.login.EnterAuthCodeActivity
import com.tornedor.host.AndroidKeyStoreProvider
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnterAccountTest {
    companion object {
        private val server = MockWebServer()
        /**
         * The dispatcher runs on the server's threads while the test reads on its own, so a
         * thread-safe list is used.
         */
        private val authorizeBodies = CopyOnWriteArrayList<String>()

        @BeforeClass @JvmStatic
        fun startServer() {
            AndroidKeyStoreProvider.install()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Only authorize bodies are kept; other paths are answered but not recorded.
                    if (request.path!!.endsWith("v1/oauth2/authorize")) authorizeBodies.add(request.body.readUtf8())
                    // A default MockResponse is a 200 with an empty body.
                    return MockResponse()
                }
            }
            server.start()
            // Set once, before any activity in this class is built, so the screens' requests can
            // reach this server.
            System.setProperty("tornedor.backend.url", server.url("/").toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    @Before
    fun forgetRequests() = authorizeBodies.clear()

    @Test
    fun badAccountShowsErrorAndAsksNothingGoodOneAsksServerAndOpensEnterAuthCode() {
        val screen = Robolectric.buildActivity(EnterAccountActivity::class.java).setup().get()
        val input = screen.findViewById<EditText>(R.id.et_account_input)!!
        val error = screen.findViewById<TextView>(R.id.tv_error_wrong_account)!!
        val switch = screen.findViewById<TextView>(R.id.tv_switch_method)!!

        // The first click switches to mobile entry and the second switches back to email, each
        // checked by its hint.
        switch.performClick()
        assertEquals(screen.getString(R.string.enter_account_activity_enter_account_mobile_hint), input.hint)
        switch.performClick()
        assertEquals(screen.getString(R.string.enter_account_activity_enter_account_email_hint), input.hint)

        // This value has no '@', so it must be rejected as an email.
        input.setText("ada.harbour.example")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Nothing is expected to happen, so there is no condition to wait on. The sleep gives
        // background work a chance to run, and idleMain then drains the main looper.
        Thread.sleep(300)
        idleMain()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(screen.getString(R.string.enter_account_activity_invalid_email), error.text.toString())
        // An empty list proves the invalid email was rejected before any request was sent.
        assertTrue(authorizeBodies.isEmpty())

        input.setText("ada@harbour.example")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        // peek does not consume the intent, so nextStartedActivity below can still read it.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // Exactly one request is expected, with '@' form-encoded as %40.
        assertEquals(listOf("username=ada%40harbour.example"), authorizeBodies)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(EnterAuthCodeActivity::class.java.name, next.component!!.className)
        assertEquals("ada@harbour.example", next.getStringExtra(EnterAuthCodeActivity.PARAM_USER_NAME))
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun textEditedWhileTheCodeIsRequestedDoesNotReplaceTheAccountItWasSentTo() {
        val screen = Robolectric.buildActivity(EnterAccountActivity::class.java).setup().get()
        val input = screen.findViewById<EditText>(R.id.et_account_input)!!
        input.setText("ada@harbour.example")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        // The text changes right after submitting, before the response arrives. The started screen
        // must still get the account that was submitted.
        input.setText("ben@harbour.example")
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("ada@harbour.example", shadowOf(screen).nextStartedActivity.getStringExtra(EnterAuthCodeActivity.PARAM_USER_NAME))
    }
}

/*
 * Checks where the splash screen leads after its delay: to GuideActivity when signed out and to
 * HomeActivity when signed in. Unlike the ScreenTest screens, it runs its own BackendServer and
 * uses the top-level helpers from SignInTestSupport. It signs out after each test so that no
 * session carries over to later tests.
 */
package com.tornedor.access.ui

import android.os.Looper
import com.tornedor.access.ui.guide.GuideActivity
import com.tornedor.access.ui.main.HomeActivity
import com.tornedor.access.ui.splash.SplashActivity
import com.tornedor.backend.BackendServer
import com.tornedor.host.AndroidKeyStoreProvider
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            AndroidKeyStoreProvider.install()
            System.setProperty("tornedor.backend.url", server.start())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    private fun splashOpens(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing has started at 3.9 seconds of looper clock, and the next 100 ms starts the next
        // screen, which pins the delay at four seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900))
        assertNull(nextStarted(splash))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return nextStarted(splash)
    }

    @After
    fun signOutForTheNextTest() = signOut()

    @Test
    fun afterFourSecondsOpensGuideWhenSignedOutAndHomeWhenSignedIn() {
        assertEquals(GuideActivity::class.java.name, splashOpens())

        signIn(server, "ada@harbour.example")
        assertEquals(HomeActivity::class.java.name, splashOpens())
    }
}

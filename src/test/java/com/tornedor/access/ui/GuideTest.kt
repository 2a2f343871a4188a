/*
 * Tests GuideActivity's pager and its sign-in path. The first test checks that the pager has four
 * pages. Signing in shows a terms dialog with the user terms and privacy policy links. Accepting
 * stores privacy consent, starts analytics and opens EnterAccountActivity. The second test flips
 * pages out and back without animation and checks that only two page views stay attached.
 */
package com.tornedor.access.ui

import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.newrelic.agent.android.NewRelic
import com.tornedor.access.R
import com.tornedor.access.ui.guide.GuideActivity
import com.tornedor.access.ui.login.EnterAccountActivity
import com.tornedor.uicomponent.button.LargeButton
import com.tornedor.uicomponent.button.LargeLoadingButton
import com.tornedor.host.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AndroidKeyStoreProvider.install()
    }

    @Test
    fun signInShowsTermsAndAcceptingStoresConsentStartsAnalyticsAndOpensEnterAccount() {
        // Reads NewRelic's private static field startedContext by reflection. Clearing it to null
        // first means the later non-null check shows that this acceptance started analytics.
        val analyticsStarted = NewRelic::class.java.getDeclaredField("startedContext").apply { isAccessible = true }
        analyticsStarted.set(null, null)
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        assertEquals(4, guide.findViewById<ViewPager>(R.id.vp)!!.adapter!!.count)

        guide.findViewById<LargeButton>(R.id.bt_signin)!!.tap()
        val dialog = guide.alertDialog!!
        assertTrue(dialog.isShowing)
        // The links are URLSpans inside the dialog's Spanned text, collected over its full length.
        val links = (dialog.findViewById<TextView>(R.id.tv_content)!!.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }
        // The URLs must match the two link strings, in that order.
        assertEquals(listOf(guide.getString(R.string.link_user_terms), guide.getString(R.string.link_privacy_policy)), links.map { it.url })
        assertFalse(app().userRepository.isPrivacyAccepted())

        dialog.findViewById<LargeLoadingButton>(R.id.bt_action)!!.tap()
        // Drains the main looper so the dismissal and the work posted by the tap have run before
        // the checks.
        idleMain()
        assertFalse(dialog.isShowing)
        assertTrue(app().userRepository.isPrivacyAccepted())
        assertNotNull(analyticsStarted.get(null))
        assertEquals(EnterAccountActivity::class.java.name, nextStarted(guide))
    }

    @Test
    fun pagesSwipedAwayFromLeaveThePager() {
        val pager = Robolectric.buildActivity(GuideActivity::class.java).setup().get().findViewById<ViewPager>(R.id.vp)!!
        // Ends on page 0 with no scroll animation. With ViewPager's default of one page kept on
        // each side, page 0 keeps only pages 0 and 1.
        for (page in listOf(1, 2, 3, 2, 1, 0)) pager.setCurrentItem(page, false)
        idleMain()
        assertEquals(2, pager.childCount)
    }
}

/*
 * Checks the email and phone-number tests on String, run under Robolectric with a plain
 * Application instead of the app's own.
 */
package com.tornedor.common.extension

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StringExtensionsTest {
    @Test
    fun emailAndPhoneChecks() {
        assertTrue("user@example.com".isEmail())
        assertFalse("user@".isEmail())
        assertFalse("+886912345678".isEmail())
        // A plus-prefixed number passes only the phone check, and an empty string fails it.
        assertTrue("+886912345678".isPhoneNumber())
        assertFalse("user@example.com".isPhoneNumber())
        assertFalse("".isPhoneNumber())
    }
}

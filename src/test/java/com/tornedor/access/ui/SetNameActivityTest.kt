/*
 * Drives the name screen against the BackendServer that ScreenTest starts. It checks that a blank
 * name is refused and that a real one is saved, after which the screen closes. The test signs in
 * first, builds SetNameActivity with Robolectric, and reads the stored name back from
 * UserRepository's flow to see what the back end accepted.
 */
package com.tornedor.access.ui

import android.view.View
import android.widget.EditText
import com.tornedor.access.R
import com.tornedor.access.repo.UserRepository
import com.tornedor.access.ui.setting.SetNameActivity
import com.tornedor.uicomponent.button.LargeLoadingButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetNameActivityTest : ScreenTest() {

    /**
     * Blocks on the first value of userFlow and casts it to Authed, so calling it before signIn
     * has finished throws a ClassCastException.
     */
    private fun userName() = (runBlocking { app.userRepository.userFlow.first() } as UserRepository.UserAccount.Authed).user.name

    @Test
    fun anEmptyNameIsNotSentAndANewOneShowsDoneThenCloses() {
        signIn()
        val activity = Robolectric.buildActivity(SetNameActivity::class.java).setup().get()
        val action = activity.view<LargeLoadingButton>(R.id.bt_action)
        val name = activity.view<EditText>(R.id.et_name)

        name.setText("   ")
        action.tap()
        // The sleep and idle give any request the tap might have started time to land before the
        // name is checked as unchanged.
        Thread.sleep(300)
        idle()
        assertFalse(action.enabled())
        assertEquals("Ada Quill", userName())

        name.setText("Ada Lovelace")
        assertTrue(action.enabled())
        action.tap()
        await { activity.view<View>(R.id.container_set_name_success).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, activity.view<View>(R.id.container_set_name).visibility)
        assertEquals("Ada Lovelace", await { userName().takeIf { it == "Ada Lovelace" } })
        // Two seconds of looper clock after the success view appears are enough for the activity
        // to start finishing.
        later(2)
        assertTrue(activity.isFinishing)
    }
}

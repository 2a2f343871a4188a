/*
 * Walks the phone-number change across two screens. SetPhoneActivity checks the number and, once a
 * code is issued, starts SetPhoneAuthActivity for a result; that screen takes the code, offers a
 * resend after a wait, and returns RESULT_OK. The test plays Android's part in that hand-off by
 * building the code screen from the started intent and delivering its result back to the number
 * screen.
 */
package com.tornedor.access.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tornedor.access.R
import com.tornedor.access.ui.setting.SetPhoneActivity
import com.tornedor.access.ui.setting.SetPhoneAuthActivity
import com.tornedor.uicomponent.button.LargeLoadingButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetPhoneActivityTest : ScreenTest() {

    @Test
    fun aBadNumberIsNotSentTheCodeScreenConfirmsAndResendAsksForANewCode() {
        val phone = "+15550177"
        signIn()
        val setPhone = Robolectric.buildActivity(SetPhoneActivity::class.java).setup()
        val action = setPhone.get().view<LargeLoadingButton>(R.id.bt_action)
        val field = setPhone.get().view<EditText>(R.id.et_phone)

        field.setText("call me")
        action.tap()
        Thread.sleep(300)
        idle()
        // With no code issued for the number and no screen started, the text was turned away
        // before any request went out.
        assertNull(server.lastCode(phone))
        assertNull(shadowOf(setPhone.get()).nextStartedActivityForResult)

        field.setText(phone)
        action.tap()
        val codeScreen = await { shadowOf(setPhone.get()).nextStartedActivityForResult }
        assertEquals(SetPhoneAuthActivity::class.java.name, codeScreen.intent.component?.className)
        // The code is read only after the code screen has started, which the test takes as proof
        // that the request reached the back end.
        val firstCode = server.lastCode(phone)!!

        val auth = Robolectric.buildActivity(SetPhoneAuthActivity::class.java, codeScreen.intent).setup().get()
        val resend = auth.view<TextView>(R.id.tv_resend)
        // 62 seconds of looper clock get past the wait before the resend link turns on.
        later(62)
        assertTrue(resend.isEnabled)
        resend.performClick()
        // Resend counts only once the back end holds a code that differs from the first one.
        val secondCode = await { server.lastCode(phone)?.takeIf { it != firstCode } }
        assertNotEquals(firstCode, secondCode)

        auth.view<EditText>(R.id.code_input).setText(secondCode)
        await { auth.view<View>(R.id.container_set_phone_success).takeIf { it.visibility == View.VISIBLE } }
        later(2)
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)

        // The number screen closes once the code screen reports success.
        shadowOf(setPhone.get()).receiveResult(codeScreen.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(setPhone.get().isFinishing)
    }
}

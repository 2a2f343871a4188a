/*
 * Tests two widgets from the uicomponent module on their own: LargeLoadingButton through its
 * states, and VerificationCodeEditText built in code. Both get the app's theme through a
 * ContextThemeWrapper over a plain Application.
 */
package com.tornedor.uicomponent.button

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.Button
import com.airbnb.lottie.LottieAnimationView
import com.tornedor.uicomponent.R
import com.tornedor.uicomponent.text.VerificationCodeEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LargeLoadingButtonTest {
    @Test
    fun activeThenLoadingOnTapThenBackToActive() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.tornedor.access.R.style.AppTheme)
        var clicks = 0
        val widget = LargeLoadingButton(context).render(LargeLoadingButton.State.Active("Send"))
        widget.setOnClick { clicks++ }
        val button = widget.findViewById<Button>(R.id.bt_loading)!!
        val loader = widget.findViewById<LottieAnimationView>(R.id.loading_animation)!!
        assertTrue(button.isEnabled)
        assertEquals(View.GONE, loader.visibility)

        // A second click while loading is ignored, so clicks stays at one, and the label is
        // cleared while the animation shows.
        button.performClick()
        button.performClick()
        assertEquals(1, clicks)
        assertEquals("", button.text.toString())
        assertEquals(View.VISIBLE, loader.visibility)
        // Lottie loads its composition off the main thread, so the loop idles the looper and
        // sleeps, at most 50 times at 100 ms each, until it arrives.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loader.composition != null) break
            Thread.sleep(100)
        }
        assertNotNull(loader.composition)

        // backToActive restores the label the Active state was given.
        widget.backToActive()
        assertEquals("Send", button.text.toString())
        assertEquals(View.GONE, loader.visibility)
        // Rendering InActive disables the inner button.
        widget.render(LargeLoadingButton.State.InActive("Send"))
        assertFalse(button.isEnabled)
    }

    /** The code input of the sign-in and phone screens, made in code with a context alone. */
    @Test
    fun verificationCodeInputMadeInCodeDraws() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.tornedor.access.R.style.AppTheme)
        // It is laid out at 300 by 100 to match the bitmap, so draw runs at a real size; the test
        // passes as long as drawing throws nothing.
        val input = VerificationCodeEditText(context).apply { setText("12"); layout(0, 0, 300, 100) }
        input.draw(Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)))
    }
}

package com.tornedor.access.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import com.tornedor.access.AppApplication
import com.tornedor.backend.BackendServer
import com.tornedor.common.ResultCallback
import com.tornedor.uicomponent.R
import com.tornedor.uicomponent.button.LargeButton
import com.tornedor.uicomponent.button.LargeLoadingButton
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the sign-in path tests: the app, taps on the widgets, waiting for the SDK's answers. */

fun app() = RuntimeEnvironment.getApplication() as AppApplication

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds; the SDK answers on its own threads and posts back to main. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        idleMain()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

fun LargeButton.tap() = findViewById<View>(R.id.bt_button)!!.performClick()

fun LargeLoadingButton.tap() = findViewById<View>(R.id.bt_loading)!!.performClick()

/** The class of the next activity [activity] started, or null; consumes it. */
fun nextStarted(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

/** Asks the app for a sign-in code for [account] and returns the one the back end issued. */
fun requestCode(server: BackendServer, account: String): String {
    var answered = false
    app().userRepository.requestAuthForUser(account, object : ResultCallback<Unit> {
        override fun onSuccess(result: Unit) { answered = true }
        override fun onFailure(code: Int, message: String) = error("authorize refused: $code $message")
    })
    waitUntil { answered }
    return server.lastCode(account)!!
}

/** Signs [account] in through the app's UserRepository against the back end. */
fun signIn(server: BackendServer, account: String) {
    val code = requestCode(server, account)
    var answered = false
    app().userRepository.signInWithUserNameAndCode(account, code, object : ResultCallback<Unit> {
        override fun onSuccess(result: Unit) { answered = true }
        override fun onFailure(code: Int, message: String) = error("sign-in refused: $code $message")
    })
    waitUntil { answered }
}

/**
 * Signs out through the app while the back end still runs. The SDK builds its component once for the JVM
 * (SDKComponentProvider), so a token left behind would outlive this test's app and reach the next test.
 */
fun signOut() {
    var answered = false
    app().userRepository.revokeUser(object : ResultCallback<Unit> {
        override fun onSuccess(result: Unit) { answered = true }
        override fun onFailure(code: Int, message: String) = error("revoke refused: $code $message")
    })
    waitUntil { answered }
}

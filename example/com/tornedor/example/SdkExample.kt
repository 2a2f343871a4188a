/*
 * An example caller of the access SDK, not a test: it makes the SDK calls that no screen of the app makes.
 * It initialises AccessSDK with its own Config (admin or not), signs the account in with the code the back-end
 * stand-in (BackendServer) issued, prints the reader's info, renames the reader, prints the info again, and prints
 * what enqueueCommand returns for an admin command on the reader's presence. A failed call prints the SDK's error
 * code and message. Input (system properties): example.account, example.reader, example.name, example.admin (yes/no).
 * Run by example/run.sh under Robolectric (JUnit's runner is only the vehicle), as a plain app, not AppApplication.
 */
package com.tornedor.example

import android.app.Application
import android.os.Looper
import com.tornedor.access.sdk.AccessSDK
import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.model.config.Config
import com.tornedor.access.sdk.model.config.ServiceNotificationInfo
import com.tornedor.access.sdk.model.reader.ExternalReaderInfo
import com.tornedor.access.sdk.sdkinterfaces.SDKCallback
import com.tornedor.access.sdk.sdkinterfaces.UserCommand
import com.tornedor.backend.BackendServer
import com.tornedor.host.AndroidKeyStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class)
class SdkExample {
    /** Runs one SDK call and waits (idling the main looper, at most 15 s) for its callback; prints a failure and returns null. */
    private fun <T> call(what: String, block: (SDKCallback<T>) -> Unit): T? {
        var answer: Result<T>? = null
        block(object : SDKCallback<T> {
            override fun onSuccess(result: T) { answer = Result.success(result) }
            override fun onFailure(code: Int, message: String) { answer = Result.failure(Exception("error $code: $message")) }
        })
        val end = System.currentTimeMillis() + 15_000
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val r = answer ?: return null.also { println("$what: no answer within 15 s") }
        return r.getOrElse { println("$what: ${it.message}"); null }
    }

    @Test
    fun run() {
        val account = System.getProperty("example.account")
        val readerId = System.getProperty("example.reader")
        val newName = System.getProperty("example.name")
        val admin = System.getProperty("example.admin") == "yes"
        AndroidKeyStoreProvider.install()
        val backend = BackendServer()
        System.setProperty("tornedor.backend.url", backend.start())
        try {
            val notification = ServiceNotificationInfo.Builder().setIcon(android.R.drawable.ic_lock_lock)
                .setTitle("Example").setMessage("Example SDK service").setForegroundServiceNotificationId(1)
                .setNotificationChannelName("Example").build()
            AccessSDK.init(RuntimeEnvironment.getApplication(),
                Config.Builder().setAppId("com.tornedor.example").setServiceNotificationInfo(notification).setIsAdmin(admin).build())

            call<Unit>("request code") { AccessSDK.userModule.getVerificationCodeForUserName(account, it) } ?: return
            val code = backend.lastCode(account)
            call<Unit>("sign in") { AccessSDK.userModule.signInWithVerificationCode(account, code, it) } ?: return
            println("signed in as $account (admin config: $admin)")

            val info = call<ExternalReaderInfo>("getReader") { AccessSDK.readerModule.getReader(readerId, it) } ?: return
            println("reader: $info")
            call<Unit>("updateReaderName") { AccessSDK.readerModule.updateReaderName(readerId, newName, it) }
                ?.let { println("renamed to \"$newName\"") }
            call<ExternalReaderInfo>("getReader") { AccessSDK.readerModule.getReader(readerId, it) }?.let { println("reader: $it") }

            val presenceId = info.presenceId ?: return println("enqueueCommand: the reader has no presence id")
            when (val result = AccessSDK.enqueueCommand(presenceId, UserCommand.Admin.Identify)) {
                is SdkResult.Success -> println("enqueueCommand(Identify) on $presenceId: command id ${result.value}")
                is SdkResult.Error -> println("enqueueCommand(Identify) on $presenceId: error ${result.code}: ${result.message}")
            }
        } finally {
            backend.shutdown()
        }
    }
}

package com.tornedor.access.sdk.util.log

import com.tornedor.access.sdk.di.SDKComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

object SdkLog {
    private const val SDK_TAG = "ACCESS_SDK"
    private const val PRIORITY_I = "I"
    private const val PRIORITY_E = "E"

    internal lateinit var logRepository: LogRepository

    private lateinit var scope: CoroutineScope

    internal fun initSdkLog(sdkComponent: SDKComponent) {
        // Every console line goes out under the SDK tag, with the original tag folded into the message
        Timber.plant(object : Timber.DebugTree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                super.log(
                    priority,
                    SDK_TAG,
                    String.format("%s > %s", tag, message),
                    t
                )
            }
        })

        logRepository = sdkComponent.logRepository()
        // Writes run on Dispatchers.IO, so logging calls return before the entry is stored.
        scope = CoroutineScope(Job() + Dispatchers.IO)
    }

    fun logToConsoleOnly(message: String) {
        Timber.i(message)
    }

    fun logToFileOnly(message: String) {
        scope.launch {
            logRepository.addLog(LogEntity(message, PRIORITY_I))
        }
    }

    fun i(message: String) {
        Timber.i(message)
        scope.launch {
            logRepository.addLog(LogEntity(message, PRIORITY_I))
        }
    }
    /**
     * The tag only reaches the console line, and the stored entry keeps just the message.
     */
    fun i(tag: String, message: String) {
        Timber.tag(tag).i(message)
        scope.launch {
            logRepository.addLog(LogEntity(message, PRIORITY_I))
        }
    }

    fun e(message: String) {
        Timber.e(message)
        scope.launch {
            logRepository.addLog(LogEntity(message, PRIORITY_E))
        }
    }

    fun e(t: Throwable) {
        Timber.e(t)
        scope.launch {
            logRepository.addLog(LogEntity(t.stackTraceToString(), PRIORITY_E))
        }
    }

    /**
     * The stored text is the message, a space, then the full stack trace.
     */
    fun e(message: String, t: Throwable) {
        Timber.e(t, message)
        scope.launch {
            logRepository.addLog(LogEntity(message + " " + t.stackTraceToString(), PRIORITY_E))
        }
    }

}

/*
 * Tracks presences reported from outside, keyed by presence id, together with their unlock state,
 * and publishes them as a list of StatusPresence. onExternalPresence adds or refreshes entries,
 * and onCommandEnqueued and onPresenceCommandResult move an entry's unlock status through
 * Unlocking to success or failure. Two timers started by restart drop stale entries and re-emit
 * the list on a fixed period. Every input handler checks controllerStarted, so nothing is recorded
 * until restart has run. stopAndClearPresence cancels the timers, empties both maps and emits an
 * empty list.
 */
package com.tornedor.access.repo

import com.tornedor.access.sdk.PresenceWithDetail
import com.tornedor.access.sdk.StatusPresence
import com.tornedor.access.sdk.UnlockStatus
import com.tornedor.access.sdk.core.CommandResult
import com.tornedor.access.sdk.model.presence.ExternalPresence
import com.tornedor.access.sdk.toPresenceWithDetail
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull

/*
the class that control the status of presence it has a timer which remove disconnected presence
* */
@Singleton
class PresenceController @Inject constructor() {
    private var controllerStarted = false
    /**
     * A replay of 1 hands a new collector the latest list at once; the nullable type is only
     * filtered away in presenceStatusFlow.
     */
    private val _presenceStatusFlow: MutableSharedFlow<List<StatusPresence>?> by lazy { MutableSharedFlow(1) }
    val presenceStatusFlow: Flow<List<StatusPresence>> =
        _presenceStatusFlow.filterNotNull()

    /**
     * Timer threads and callers read and change this map at the same time, so it is concurrent;
     * removing entries while iterating it is allowed.
     */
    private val resolvedPresenceDetailMap = ConcurrentHashMap<String, PresenceWithDetail>()

    private var clearPresenceTimer: Timer? = null
    private var emitPresenceTimer: Timer? = null

    /**
     * Links a command id to the presence id it was sent for, so a later result can find its entry;
     * it is emptied only by stopAndClearPresence.
     */
    private val unlockCommandMap: MutableMap<String, String> = mutableMapOf()

    /**
     * A cancelled Timer cannot be scheduled again, which is why startTimer always builds new ones.
     */
    private fun stopTimer() {
        try {
            clearPresenceTimer?.cancel()
            emitPresenceTimer?.cancel()
        } catch (e: Exception) {
        }
    }

    private fun startTimer() {
        clearPresenceTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    resolvedPresenceDetailMap.forEach {
                        // Checked every 5 s against a 15 s lifetime: an entry last updated at t=0
                        // goes at the first check after t=15 s, so it can linger close to 20 s.
                        if ((System.currentTimeMillis() - it.value.updatedTime) > PRESENCE_LIFETIME) {
                            resolvedPresenceDetailMap.remove(it.key)
                        }
                    }
                }
            }, /* delay = */ 0, /* period = */CLEAR_PRESENCE_TIMER)
        }
        emitPresenceTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    resolvedPresenceDetailMap.forEach {
                        // The reset runs before this tick's emit, so timer emissions never carry
                        // UnlockSuccess or UnlockFailed; only the emit in onPresenceCommandResult
                        // shows them.
                        if (it.value.unlockStatus == UnlockStatus.UnlockFailed || it.value.unlockStatus == UnlockStatus.UnlockSuccess) {
                            it.value.unlockStatus = UnlockStatus.Normal
                        }
                        resolvedPresenceDetailMap[it.key]?.let { presenceWithDetail ->
                            if (presenceWithDetail.unlockStartTime != null) {
                                // An Unlocking entry with no result falls back to Normal: started
                                // at t=0, with ticks every 1.8 s, the first tick past 8 s (about 9
                                // s) clears it.
                                if ((System.currentTimeMillis() - presenceWithDetail.unlockStartTime!!) > UNLOCK_LIFETIME) {
                                    presenceWithDetail.unlockStartTime = null
                                    presenceWithDetail.unlockStatus = UnlockStatus.Normal
                                }
                            }
                        }
                    }
                    emit()
                }
            }, /* delay = */ 0, /* period = */PRESENCE_EMIT_TIMER)
        }
    }

    fun onExternalPresence(externalPresence: ExternalPresence) {
        if (controllerStarted) {
            // A known presence only gets its timestamp refreshed; the other details stay as they
            // were when it was first seen.
            val presenceWithDetail = resolvedPresenceDetailMap[externalPresence.presenceId]
            if (presenceWithDetail != null) {
                presenceWithDetail.updatedTime = System.currentTimeMillis()
            } else {
                resolvedPresenceDetailMap[externalPresence.presenceId] =
                    externalPresence.toPresenceWithDetail()
            }
        }
    }

    fun onPresenceCommandResult(result: CommandResult) {
        if (controllerStarted) {
            // Results for command ids never registered by onCommandEnqueued are ignored and
            // trigger no emit.
            val deviceId = unlockCommandMap[result.id]
            deviceId?.let {
                if (result is CommandResult.Failed) {
                    resolvedPresenceDetailMap[it]?.let { presenceDetail ->
                        presenceDetail.unlockStartTime = null
                        presenceDetail.unlockStatus = UnlockStatus.UnlockFailed
                    }
                } else if (result is CommandResult.Success) {
                    resolvedPresenceDetailMap[it]?.let { presenceDetail ->
                        presenceDetail.unlockStartTime = null
                        presenceDetail.unlockStatus = UnlockStatus.UnlockSuccess
                    }
                }
                // Runs for any registered result, including kinds other than Failed and Success.
                emit()
            }

        }
    }


    fun onCommandEnqueued(presenceId: String, commandId: String) {
        if (controllerStarted) {
            // The id link is stored even when the presence is not in the map; only known presences
            // have their status changed.
            unlockCommandMap[commandId] = presenceId
            resolvedPresenceDetailMap[presenceId]?.let { presenceWithDetail ->
                presenceWithDetail.unlockStartTime = System.currentTimeMillis()
                presenceWithDetail.unlockStatus = UnlockStatus.Unlocking
            }
            emit()
        }
    }

    fun stopAndClearPresence() {
        stopTimer()
        controllerStarted = false
        resolvedPresenceDetailMap.clear()
        unlockCommandMap.clear()
        // An empty list rather than null, so collectors actually receive the cleared state.
        _presenceStatusFlow.tryEmit(listOf())
    }

    /**
     * The only public way to start; it clears any earlier state and timers first.
     */
    fun restart() {
        stopAndClearPresence()
        startPresence()
    }

    private fun startPresence() {
        controllerStarted = true
        startTimer()
    }

    private fun emit() {
        val statusPresences = resolvedPresenceDetailMap.values.toList().map {
            StatusPresence(it.presence, it.unlockStatus)
        }
        _presenceStatusFlow.tryEmit(statusPresences)
    }

    companion object {
        /**
         * All durations are in milliseconds.
         */
        private const val PRESENCE_LIFETIME = 15 * 1000L
        private const val CLEAR_PRESENCE_TIMER = 5 * 1000L
        private const val PRESENCE_EMIT_TIMER = 1800L
        private const val UNLOCK_LIFETIME = 8 * 1000L
    }

}

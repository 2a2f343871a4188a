/*
 * Removes the cached state for one presence id: its commands, presence entries, session and reader
 * status. The work runs in a coroutine on the injected scope, and a prefetch can follow. invoke
 * returns at once, so callers can't assume the cleanup is done.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.data.CommandRepository
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.data.ReaderStatusRepository
import com.tornedor.access.sdk.data.SessionRepository
import com.tornedor.access.sdk.util.log.SdkLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
internal class CleanPresenceAndSessionUseCase @Inject constructor(
    private val presenceRepository: PresenceRepository,
    private val readerStatusRepository: ReaderStatusRepository,
    private val sessionRepository: SessionRepository,
    private val commandRepository: CommandRepository,
    private val prefetchUseCase: PrefetchUseCase,
    private val scope: CoroutineScope
) {
    operator fun invoke(presenceId: String, prefetchAfter: Boolean = false) {
        scope.launch {
            SdkLog.i("clear presence and session for presence id $presenceId")
            // The presence is read before it is cleared because commands are removed by its target
            // id. If no presence is found, no commands are removed.
            val presence = presenceRepository.getPresenceByPresenceId(presenceId)
            if (presence != null) {
                commandRepository.removeCommandByPresenceId(presence.target.id)
            }
            presenceRepository.clearPresencesById(presenceId)
            sessionRepository.removeSessionByPresenceId(presenceId)
            readerStatusRepository.removeReaderStatus(presenceId)
            // Prefetch starts only after all removals, in the same coroutine.
            if (prefetchAfter) prefetchUseCase.invoke()
        }
    }
}

/*
 * Clears all cached presences, self presences, sessions and commands in one coroutine on the
 * injected scope, and invoke returns before this is done. The clears run one after another in this
 * order, and an exception in one skips the rest.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.data.CommandRepository
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.data.SelfPresenceRepository
import com.tornedor.access.sdk.data.SessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
internal class ClearSdkCacheUseCase @Inject constructor(
    private val presenceRepository: PresenceRepository,
    private val selfPresenceRepository: SelfPresenceRepository,
    private val sessionRepository: SessionRepository,
    private val commandRepository: CommandRepository,
    private val scope: CoroutineScope
) {
    operator fun invoke() {
        scope.launch {
            presenceRepository.clearPresences()
            selfPresenceRepository.clear()
            sessionRepository.clear()
            commandRepository.clear()
        }
    }
}

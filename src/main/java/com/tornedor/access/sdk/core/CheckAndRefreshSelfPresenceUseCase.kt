/*
 * Removes expired self presences from the front of the repository's list, then fetches fresh ones
 * from the network if none are left. The work runs on the injected scope, so invoke returns before
 * it finishes.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.data.SelfPresenceRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
internal class CheckAndRefreshSelfPresenceUseCase @Inject constructor(
    private val selfPresenceRepository: SelfPresenceRepository,
    private val scope: CoroutineScope
) {
    operator fun invoke() {
        scope.launch {
            // Remove expired presences
            while (selfPresenceRepository.getSelfPresences().isNotEmpty()) {
                // The list is read again on each pass because a removal changes it. The loop stops
                // at the first unexpired entry, so expired entries after it stay.
                val first = selfPresenceRepository.getSelfPresences()[0]
                if (first.isExpired()) {
                    selfPresenceRepository.removePresenceById(first.id)
                } else break
            }

            if (selfPresenceRepository.getSelfPresences().isEmpty()) {
                // Force refresh self presences
                selfPresenceRepository.refreshFromNetwork()
            }
        }
    }
}

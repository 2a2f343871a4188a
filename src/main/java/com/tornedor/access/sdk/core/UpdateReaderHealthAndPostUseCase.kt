/*
 * Handles one health reading from a reader for a presence. The raw bytes are always stored, and
 * they are posted when a session exists. A refresh follows only after a successful post: the
 * presences for that id are cleared and then PrefetchUseCase runs. The refresh path is taken when
 * the parsed health disagrees with the cached reader status, when a command is expiring, or when
 * no status is cached yet.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.SdkResult
import com.tornedor.access.sdk.data.PresenceRepository
import com.tornedor.access.sdk.data.ReaderStatusRepository
import com.tornedor.access.sdk.data.SessionRepository
import com.tornedor.access.sdk.util.log.SdkLog

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class UpdateReaderHealthAndPostUseCase @Inject constructor(
    private val readerStatusRepository: ReaderStatusRepository,
    private val prefetchUseCase: PrefetchUseCase,
    private val sessionRepository: SessionRepository,
    private val healthResultParser: HealthResultParser,
    private val presenceRepository: PresenceRepository
) {
    /**
     * Returns nothing. The result shows only through repository state, log lines and a possible
     * prefetch.
     */
    operator fun invoke(presenceId: String, healthValue: ByteArray) {
        readerStatusRepository.getReaderStatusByPresenceId(presenceId)?.let { readerStatus ->
            val prefetchNeeded: Boolean
            /**
             * Health is always updated and posted.
             *
             * If the reset count differs from the cached one, a version in the health differs,
             * or a reader command is about to expire, the presences are cleared and a prefetch
             * (commands & credentials) runs after a successful post.
             */


            healthResultParser.parse(healthValue).let { healthStatus ->

                readerStatusRepository.getReaderCommandsByPresenceId(presenceId).let { commandTokens ->
                    prefetchNeeded = commandTokens.filter { it.isExpireOrAboutToExpire() }
                        .onEach {
                            // Writes one log line per expiring command. With three tokens of which
                            // one is expiring, one line is written and prefetchNeeded becomes
                            // true.
                            SdkLog.i("reader command from health for presence $presenceId is about to expire")
                        }
                        .isNotEmpty()
                }

                // A reset count or version that differs from the cached one, or any expiring
                // command, takes the refresh path.
                readerStatus.resetCount.let { cachedResetCount ->
                    if (
                            healthStatus.resetCount != cachedResetCount
                            || healthStatus.comboVersion != readerStatus.comboVersion
                            || healthStatus.lastEffectiveBootCount != readerStatus.lastEffectiveBootCount
                            || healthStatus.version != readerStatus.version
                            || healthStatus.nrfVersion != readerStatus.nrfVersion
                            || healthStatus.modelVersion != readerStatus.modelVersion
                            || prefetchNeeded
                    ) {
                        SdkLog.i("Health for presence $presenceId has different version(s) or some info is about to expire")
                        // Clearing and prefetch run only when the post succeeded. A failed post or
                        // a missing session leaves the cached presences as they were. Presences
                        // are cleared before prefetch runs.
                        updateAndPostHealth(presenceId, healthValue).let { updated ->
                            if (updated) {
                                presenceRepository.clearPresencesById(presenceId)
                                prefetchUseCase()
                            }
                        }


                    } else {
                        // Nothing differs, so the health is still stored and posted, but the post
                        // result is ignored and no prefetch runs.
                        updateAndPostHealth(presenceId, healthValue)
                    }
                }

            }

        } ?: run {
            // With no cached reader status there is nothing to compare, so this case is treated
            // like a change: store, post, and on success clear and prefetch.
            updateAndPostHealth(presenceId, healthValue).let { updated ->
                if (updated) {
                    presenceRepository.clearPresencesById(presenceId)
                    prefetchUseCase()
                }
            }
        }
    }

    /**
     * Stores the raw bytes first, even when no session exists or the post later fails. It then
     * posts using the session's device name, nonce and nonce time, and returns true only for
     * SdkResult.Success.
     */
    private fun updateAndPostHealth(presenceId: String, healthValue: ByteArray): Boolean {
        readerStatusRepository.updateHealthStatusForPresence(presenceId, healthValue)
        return sessionRepository.getSessionByPresenceId(presenceId)?.let {
            val res = readerStatusRepository.postHealthStatus(presenceId, it.device.name, it.nonce, it.nonceCreatedAt)
            res is SdkResult.Success
        } ?: run {
            // Only a missing session is logged. A post that returns a non-success result yields
            // false without a log line.
            SdkLog.e("Post health failed for presence Id $presenceId")
            false
        }
    }
}

/*
 * Closes and removes every Idle session whose last advertisement is more than 20 seconds old, and
 * leaves sessions in any other status untouched.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.util.log.SdkLog

internal fun SessionController.removeStaleIdleSessions() {
    val sessions = sessionRepository.getSessions()
        .filter { it.value.status != SessionStatus.Ignored }
            .filter { it.value.status == SessionStatus.Idle }
            for ((_, value) in sessions) {
                // Idle sessions without an advertisement for over 20 seconds are closed and dropped
                val timeCompareDelta = System.currentTimeMillis() - value.lastAdvertisementReceived
                // For example, a session last advertised 20001 ms ago is closed and removed, while
                // one at exactly 20000 ms is kept.
                if (timeCompareDelta > 20000) {
                    SdkLog.e("Session($value) session removed by check timer")
                    closeSessionConnection(value)
                    sessionRepository.removeSessionByPresenceId(value.presenceId)
            }
        }
}

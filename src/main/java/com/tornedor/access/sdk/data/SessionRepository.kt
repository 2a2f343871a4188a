/*
 * Forwards every call unchanged to SessionDataSource, which holds the sessions. Sessions can be
 * looked up by presence id or by target id, and getSessions hands back the data source's map
 * directly.
 */
package com.tornedor.access.sdk.data

import com.tornedor.access.sdk.core.Session
import com.tornedor.access.sdk.data.cache.session.SessionDataSource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SessionRepository @Inject constructor(
    private val sessionDataSource: SessionDataSource
) {
    fun addSession(session: Session) {
        sessionDataSource.addSession(session)
    }

    fun clear() {
        sessionDataSource.clear()
    }

    fun removeSessionByPresenceId(presenceId: String) {
        sessionDataSource.removeSessionByPresenceId(presenceId)
    }

    fun getSessions(): Map<String, Session> {
        return sessionDataSource.getSessions()
    }

    /**
     * Returns null when no session is stored for that presence id.
     */
    fun getSessionByPresenceId(presenceId: String): Session? {
        return sessionDataSource.getSessionByPresenceId(presenceId)
    }

    fun getSessionByTargetId(targetId: String): Session? {
        return sessionDataSource.getSessionByTargetId(targetId)
    }
}

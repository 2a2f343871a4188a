/*
 * In-memory session registry keyed by presenceId and held in a ConcurrentHashMap, so threads can
 * share it without extra locking. Nothing is persisted.
 */
package com.tornedor.access.sdk.data.cache.session

import com.tornedor.access.sdk.core.Session

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SessionDataSource @Inject constructor() {
    private val sessions: ConcurrentHashMap<String, Session> = ConcurrentHashMap()

    fun addSession(session: Session) {
        // A second session with the same presenceId replaces the first.
        sessions[session.presenceId] = session
    }

    fun getSessions(): Map<String, Session> {
        // Returns the backing map itself, not a snapshot.
        return sessions
    }

    fun getSessionByPresenceId(presenceId: String): Session? {
        return sessions[presenceId]
    }

    fun getSessionByTargetId(targetId: String): Session? {
        // Linear scan. When several sessions share a targetId, the match depends on iteration
        // order.
        for (session in sessions.values) {
            if (session.targetId == targetId) {
                return session
            }
        }
        return null
    }

    fun clear() {
        sessions.clear()
    }

    fun removeSessionByPresenceId(presenceId: String) {
        sessions.remove(presenceId)
    }
}

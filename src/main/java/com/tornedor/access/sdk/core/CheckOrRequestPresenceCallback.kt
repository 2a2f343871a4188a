/*
 * Turns the outcome of a presence check into the session's next step. On success it records the
 * presence's target, notifies the controller of a valid presence, marks the session Idle and
 * resumes processing. A missing presence marks the session Ignored and disconnects it, and a
 * failure logs and disconnects.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.util.log.SdkLog
import kotlinx.coroutines.launch

internal class CheckOrRequestPresenceCallback(
    private val session: Session,
    private val controller: SessionController
) : (CheckAndRefreshPresence.Result) -> Unit {

    override fun invoke(result: CheckAndRefreshPresence.Result) {
        when (result) {
            is CheckAndRefreshPresence.Result.Success -> {
                val presence =
                    controller.presenceRepository.getPresenceByPresenceId(session.presenceId)
                // A null presence or target leaves targetId null rather than failing.
                session.targetId = presence?.target?.id
                // The notification runs in a launched coroutine, so the Idle update and
                // processSessionState below may run before it finishes.
                controller.scope.launch {
                    controller.notifyValidPresence(session)
                }
                controller.updateStatus(session, SessionStatus.Idle)
                controller.processSessionState(session)
            }
            is CheckAndRefreshPresence.Result.PresenceNotFound -> {
                controller.updateStatus(session, SessionStatus.Ignored)
                controller.disconnectSession(session)
            }
            is CheckAndRefreshPresence.Result.Fail -> {
                SdkLog.e("Session($session) check and refresh presence result Fail, disconnect session")
                controller.disconnectSession(session)
            }
        }
    }
}

/*
 * Six singleton states of a session; the GATT result handlers shown here only ever set Idle.
 */
package com.tornedor.access.sdk.core

sealed class SessionStatus{
    object Init: SessionStatus()
    object Connecting: SessionStatus()
    object RequestingPresence : SessionStatus()
    object Operating : SessionStatus()
    object Idle : SessionStatus()
    object Ignored: SessionStatus()
}

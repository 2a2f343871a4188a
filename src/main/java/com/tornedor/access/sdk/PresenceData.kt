/*
 * Wraps an ExternalPresence unchanged inside a new PresenceWithDetail.
 */
package com.tornedor.access.sdk

import com.tornedor.access.sdk.model.presence.ExternalPresence

fun ExternalPresence.toPresenceWithDetail(): PresenceWithDetail {
    return PresenceWithDetail(this)
}

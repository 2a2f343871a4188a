/*
 * Immutable pairing of an external presence with one unlock status.
 */
package com.tornedor.access.sdk

import com.tornedor.access.sdk.model.presence.ExternalPresence

data class StatusPresence(val presence: ExternalPresence, val status: UnlockStatus)

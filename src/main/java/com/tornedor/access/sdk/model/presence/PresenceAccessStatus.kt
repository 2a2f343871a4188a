package com.tornedor.access.sdk.model.presence

import java.util.Date

/**
 *  Presence's access status can be:
 *  1. ALLOW
 *  2. DENY
 *  3. RESTRICTED: limited to the time window defined by [restrictedStartAt] and [restrictedEndAt]
 */
sealed class PresenceAccessStatus {
  object Deny : PresenceAccessStatus()
  object Allow : PresenceAccessStatus()
  /**
   * Either bound may be null, and no ordering between start and end is enforced here.
   */
  data class Restricted(val restrictedStartAt: Date?, val restrictedEndAt: Date?) : PresenceAccessStatus()
}

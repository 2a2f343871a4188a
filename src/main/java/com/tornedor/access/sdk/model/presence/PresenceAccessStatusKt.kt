/*
 * Maps each PresenceAccessStatus variant to an AccessStateEntity holding the matching enum value;
 * only Restricted passes its start and end dates, which may be null.
 */
@file:JvmName("PresenceAccessStatusKt")

package com.tornedor.access.sdk.model.presence

import com.tornedor.access.sdk.data.cache.presence.AccessStateEntity
import com.tornedor.access.sdk.data.cache.presence.PresenceAccessStatusEnum

fun PresenceAccessStatus.toPresenceAccessStatusEntity() : AccessStateEntity = run {
  // The when is the value of run, so it must cover every sealed subtype; a new variant will not
  // compile until a branch is added.
  when (this) {
    is PresenceAccessStatus.Allow ->
      AccessStateEntity(status = PresenceAccessStatusEnum.ALLOW)
    is PresenceAccessStatus.Deny ->
        AccessStateEntity(status = PresenceAccessStatusEnum.DENY)
    is PresenceAccessStatus.Restricted ->
        AccessStateEntity(status = PresenceAccessStatusEnum.RESTRICTED, restrictedStartedAt = this.restrictedStartAt, restrictedEndAt = this.restrictedEndAt)
  }
}

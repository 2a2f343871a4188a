/*
 * Internal mapping from ProvisionedState to the cache ProvisionedStateEntity, setting the type
 * enum and, for Provisioned only, the orgId.
 */
@file:JvmName("ProvisionedStateKt")

package com.tornedor.access.sdk.model.presence

import com.tornedor.access.sdk.data.cache.presence.ProvisionedStateEntity
import com.tornedor.access.sdk.data.cache.presence.ProvisionedStateTypeEnum

internal fun ProvisionedState.toProvisionedStateEntity(): ProvisionedStateEntity {
  // Exhaustive over the sealed subtypes, so adding a ProvisionedState variant requires a new
  // branch here.
  return when (this) {
    is ProvisionedState.Unprovisioned ->
      ProvisionedStateEntity(type = ProvisionedStateTypeEnum.UNPROVISIONED)
    is ProvisionedState.Provisioned ->
        ProvisionedStateEntity(type = ProvisionedStateTypeEnum.PROVISIONED, orgId = this.orgId)
  }
}

/*
 * Provisioning state: either Unprovisioned, or Provisioned carrying an orgId.
 */
package com.tornedor.access.sdk.model.presence

sealed class ProvisionedState {
  object Unprovisioned : ProvisionedState()
  data class Provisioned(val orgId: String) : ProvisionedState() {
    override fun toString() = "Provisioned($orgId)"
  }
}

/*
 * Converts parsed presence responses into the SDK's internal presence model and stamps each one
 * with the time of conversion.
 */
@file:JvmName("PresenceRemoteEntityKt")

package com.tornedor.access.sdk.api.presence

import com.tornedor.access.sdk.model.presence.Fixture
import com.tornedor.access.sdk.model.presence.ProvisionedState
import com.tornedor.access.sdk.model.presence.SDKInternalPresence

import java.util.Date

/**
 * The fixture is Provisioned only when isProvisioned is true and orgId is not null; if either
 * check fails, it is Unprovisioned.
 */
internal fun FixtureRemoteEntity.toFixture(isProvisioned: Boolean) = Fixture(
    id = this.id,
    name = this.name,
    provisionedState = if (isProvisioned && this.orgId != null) ProvisionedState.Provisioned(this.orgId) else ProvisionedState.Unprovisioned,
)

/**
 * refreshedAt comes from the device clock at conversion time, not from the server.
 */
internal fun PresenceRemoteEntity.toSDKInternalPresence() = SDKInternalPresence(
    id = this.id,
    target = this.reader.toFixture(provisioned),
    grants = this.grants.map { it.toGrant() },
    refreshedAt = Date(System.currentTimeMillis()),
    errorCode = this.errorCode,
    accessStatus = this.accessStatus.toPresenceAccessStatus()
)

/*
 * Turns a cached presence row, plus its separately loaded grants, into the SDK's presence model.
 */
@file:JvmName("SDKInternalPresenceEntityKt")

package com.tornedor.access.sdk.data.cache.presence

import com.tornedor.access.sdk.model.presence.Fixture
import com.tornedor.access.sdk.model.presence.Grant
import com.tornedor.access.sdk.model.presence.SDKInternalPresence
import java.util.Date

/**
 * Throws if the provisioning or access columns hold unsupported values, or if a provisioned row
 * has no orgId.
 */
@Throws(IllegalStateException::class)
internal fun SDKInternalPresenceEntity.toSDKInternalPresence(grantList: List<Grant>) =
    SDKInternalPresence(
        id = id,
        target = Fixture(fixtureId, name, getProvisionedStateTypeFrom()),
        grants = grantList,
        refreshedAt = Date(refreshedAt),
        errorCode = errorCode,
        accessStatus = getAccessStatusFrom()
    )

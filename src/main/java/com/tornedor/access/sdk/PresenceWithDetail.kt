/*
 * Pairs an external presence with mutable unlock state; updatedTime defaults to the construction
 * time in epoch milliseconds.
 */
package com.tornedor.access.sdk

import com.tornedor.access.sdk.model.presence.ExternalPresence

data class PresenceWithDetail(
    val presence: ExternalPresence,

    //解锁状态
    var unlockStatus: UnlockStatus = UnlockStatus.Normal,
    //解锁开始时间
    var unlockStartTime: Long? = null,

    //刷新时间
    var updatedTime: Long = System.currentTimeMillis()
)

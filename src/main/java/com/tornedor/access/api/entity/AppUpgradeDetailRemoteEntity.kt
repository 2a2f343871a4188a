/*
 * Version string and force-upgrade flag for one platform's release.
 */
package com.tornedor.access.api.entity

data class AppUpgradeDetailRemoteEntity (
    val version: String,
    val force_upgrade: Boolean,
)

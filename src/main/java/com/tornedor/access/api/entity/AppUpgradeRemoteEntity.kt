/*
 * Root of the version file, with separate upgrade details for Android and iOS.
 */
package com.tornedor.access.api.entity

data class AppUpgradeRemoteEntity (
    val android: AppUpgradeDetailRemoteEntity,
    val ios: AppUpgradeDetailRemoteEntity,
)

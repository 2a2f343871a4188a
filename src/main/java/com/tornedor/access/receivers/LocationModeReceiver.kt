/*
 * On each provider-change broadcast, writes the current GPS state into the repository. The state
 * is read from the LocationManager rather than from the intent.
 */
package com.tornedor.access.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.tornedor.access.repo.DeviceStatusRepository
import com.tornedor.access.sdk.util.getLocationManager

/**
 * Feeds whether location is on into the repository, by the same GPS-provider check as
 * PermissionProvider.isLocationEnabled.
 */
class LocationModeReceiver(private val deviceStatusRepository: DeviceStatusRepository) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != LocationManager.PROVIDERS_CHANGED_ACTION) return
        // With no LocationManager the value is false. It is also false when GPS is off and only
        // network location is on.
        deviceStatusRepository.updateLocationEnabled(
            context.getLocationManager()?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        )
    }
}

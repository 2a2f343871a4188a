/*
 * Reacts only to ACTION_STATE_CHANGED broadcasts and writes through updateBtStatusAvailable. The
 * repository's value therefore changes only when the adapter is fully on or fully off.
 */
package com.tornedor.access.receivers

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tornedor.access.repo.DeviceStatusRepository

/**
 * Feeds the adapter's on/off state into the repository; the turning-on/off steps are skipped.
 */
class BluetoothStateChangeReceiver(private val deviceStatusRepository: DeviceStatusRepository) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action delivered to this receiver is dropped.
        if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        // A missing extra reads as ERROR, which matches neither branch, so the repository keeps
        // its last value.
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_ON -> deviceStatusRepository.updateBtStatusAvailable(true)
            BluetoothAdapter.STATE_OFF -> deviceStatusRepository.updateBtStatusAvailable(false)
        }
    }
}

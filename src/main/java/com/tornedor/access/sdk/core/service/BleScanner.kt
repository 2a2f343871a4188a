/*
 * Starts and stops a Bluetooth LE scan and passes each single or batched result to
 * ScanResultHandler in a coroutine on the injected scope. startScan calls stopScan first, then
 * takes its filters and settings from ScanConfigProvider and registers the one shared callback.
 * When no adapter exists, both methods send every registered listener a
 * BlueToothAdapterNotSupported error. Scan failures are only logged.
 */
package com.tornedor.access.sdk.core.service

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository
import com.tornedor.access.sdk.sdkinterfaces.ServiceError
import com.tornedor.access.sdk.sdkinterfaces.ServiceStatusEvent
import com.tornedor.access.sdk.util.getBluetoothAdapter
import com.tornedor.access.sdk.util.log.SdkLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class BleScanner @Inject internal constructor(
  private val context: Context,
  private val scanConfigProvider: ScanConfigProvider,
  private val serviceListenerRepository: ServiceListenerRepository,
  internal val scanResultHandler: ScanResultHandler,
  private val scope: CoroutineScope,
) {

  private val scanCallback: ScanCallback =
    object : ScanCallback() {
      override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        super.onBatchScanResults(results)
        // Handling runs in a coroutine so the callback returns at once; a null list is dropped.
        scope.launch { results?.let { scanResultHandler.handleResults(results) } }
      }

      override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        SdkLog.e("Ble scan failed with error code $errorCode")
      }

      override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)
        scope.launch { result?.let { scanResultHandler.handleResult(result) } }
      }
    }

  fun startScan(): Boolean {
    // Stopping first lets a repeated call restart the scan with the same callback rather than
    // register it a second time.
    stopScan()
    val bluetoothAdapter =
      context.getBluetoothAdapter()
        ?: run {
          // The lambda returns true, so all never stops early and each listener is notified; the
          // Boolean result is ignored.
          serviceListenerRepository.getListeners().all {
            it.onStatus(ServiceStatusEvent.Error(ServiceError.BlueToothAdapterNotSupported))
            true
          }
          SdkLog.e("Error startScan, getBluetoothAdapter is null")
          return false
        }

    // With Bluetooth off the adapter has no LE scanner, and the scan is not started.
    val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner ?: run {
      SdkLog.e("Error startScan, bluetoothLeScanner is null")
      return false
    }
    bluetoothLeScanner.startScan(
      scanConfigProvider.getScannerFilterList(),
      scanConfigProvider.getScannerSettings(),
      scanCallback,
    )
    SdkLog.i("Ble startScan successful")
    return true
  }

  fun stopScan() {
    val bluetoothAdapter =
      context.getBluetoothAdapter()
        ?: run {
          SdkLog.e("Error stopScan, getBluetoothAdapter is null")
          serviceListenerRepository.getListeners().all {
            it.onStatus(ServiceStatusEvent.Error(ServiceError.BlueToothAdapterNotSupported))
            true
          }
          return
        }

    // A null LE scanner, as with Bluetooth off, skips the stop without any error.
    bluetoothAdapter.bluetoothLeScanner?.stopScan(scanCallback)
    SdkLog.i("Ble stopScan successful")
  }
}

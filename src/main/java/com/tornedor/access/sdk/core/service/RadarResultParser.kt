package com.tornedor.access.sdk.core.service

import com.google.crypto.tink.subtle.Hex
import com.tornedor.access.sdk.core.service.RadarResult.RadarSignallingFlag
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Parses radar service data. Each field is hex encoded and left null when the data is too short:
 * - byte 1 - TX power
 * - bytes 2..7 - partial device id
 * - byte 8 - version
 * - byte 9 - flags bit mask, see [RadarSignallingFlag]
 * - bytes 10..15 - address
 * - bytes 16..19 - partial roaming id
 */
@Singleton
class RadarResultParser @Inject constructor() {

  fun parse(serviceData: ByteArray): RadarResult {
    var txPower: String? = null
    var partialDeviceId: String? = null
    var version: String? = null
    val flags = mutableListOf<RadarSignallingFlag>()
    var address: String? = null
    var partialRoamingId: String? = null

    // Byte 0 is never read. Each field is parsed only once the data reaches its last byte.
    if (serviceData.size >= 2) {
      txPower = Hex.encode(serviceData.copyOfRange(1, 2))
    }
    if (serviceData.size >= 8) {
      partialDeviceId = Hex.encode(serviceData.copyOfRange(2, 8))
    }
    if (serviceData.size >= 9) {
      version = Hex.encode(serviceData.copyOfRange(8, 9))
    }
    if (serviceData.size >= 10) {
      // UINT8 bit mask
      val flagValue = serviceData[9].toInt()
      for (flag in RadarSignallingFlag.entries) {
        // Infix and binds tighter than ==, so this tests whether the flag's bit is set.
        if (flagValue and flag.flag == flag.flag) {
          flags += flag
        }
      }
    }
    // 6 byte address
    if (serviceData.size >= 16) {
      address = Hex.encode(serviceData.copyOfRange(10, 16))
    }
    if (serviceData.size >= 20) {
      // 4 byte partial roaming id
      partialRoamingId = Hex.encode(serviceData.copyOfRange(16, 20))
    }
    return RadarResult(
      txPower = txPower,
      partialDeviceId = partialDeviceId,
      version = version,
      flags = flags.toList(),
      address = address,
      partialRoamingId = partialRoamingId
    )
  }
}

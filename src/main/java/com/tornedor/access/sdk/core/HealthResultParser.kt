/*
 * Decodes a reader health payload into an InternalHealthStatus by reading fixed byte offsets. The
 * first byte is the status version, and it decides which fields are read. From version 11 the
 * offsets from the reset count onward move by two bytes, and the freed bytes 7–8 carry the last
 * effective boot count. Each optional field is read only when the payload is long enough;
 * otherwise it gets UNKNOWN, an empty string or 0. The edge fields at 100–102 always use absolute
 * offsets, with no shift.
 */
package com.tornedor.access.sdk.core

import com.tornedor.access.sdk.data.cache.health.EdgeCommState
import com.tornedor.access.sdk.data.cache.health.EdgeDpsState
import com.tornedor.access.sdk.data.cache.health.EdgePairState
import com.tornedor.access.sdk.data.cache.health.InternalHealthStatus
import com.tornedor.access.sdk.data.cache.health.WifiHostStatus
import com.tornedor.access.sdk.data.cache.health.WifiOtaStatus
import com.tornedor.access.sdk.data.cache.health.WifiStatus
import com.tornedor.access.sdk.util.ByteUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class HealthResultParser @Inject constructor() {
    //the readerHealth result is a byte array with some bytes which represents health data.
    //the first byte is the status version, which tells which fields are present in the payload
    fun parse(payload: ByteArray): InternalHealthStatus {
        val healthStatus = InternalHealthStatus()

        //health fields
        //NOTE: the order of these statements is important
        var dataAddressBytesSize = 0
        val payloadSize = payload.size


        // An empty payload returns the default status with no field set.
        if (payloadSize > 0) {
            healthStatus.version = payload[0].toInt()

            //from version 11 on, the fields after the rollover counter are shifted by 2 bytes
            if (healthStatus.version >= 11) {
                dataAddressBytesSize = 2
            }
        }

        //readerHealth status nrf
        if (payloadSize > (9 + dataAddressBytesSize)) {
            healthStatus.version = payload[0].toInt()
            healthStatus.healthTimestamp = System.currentTimeMillis()
            healthStatus.ticksSinceBoot =
                ByteUtil.getIntFromBytes(payload.copyOfRange(1, 5)) //4 bytes
            healthStatus.timeUnit = payload[5].toInt() //1 byte
            healthStatus.rolloverCounter = payload[6].toInt() //1 byte
            // copyOfRange excludes its end index, so with shift 2 the reset count comes from bytes
            // 9 and 10.
            healthStatus.resetCount = ByteUtil.getIntFromBytes(
                payload.copyOfRange(
                    7 + dataAddressBytesSize, 9 + dataAddressBytesSize
                )
            ) //2 bytes, from version 11 on it starts at byte 9
            healthStatus.resetReason = payload[9 + dataAddressBytesSize].toInt() //1 byte

            // The strict > check guarantees that index 48+shift exists. With shift 0, for example,
            // the payload needs at least 49 bytes.
            if (payloadSize > (48 + dataAddressBytesSize)) {
                healthStatus.wifiStatus = WifiStatus.fromId(payload[48 + dataAddressBytesSize].toInt())
            } else {
                healthStatus.wifiStatus = WifiStatus.UNKNOWN
            }

            if (payloadSize > (49 + dataAddressBytesSize)) {
                healthStatus.wifiOtaStatus = WifiOtaStatus.fromId(payload[49 + dataAddressBytesSize].toInt())
            } else {
                healthStatus.wifiOtaStatus = WifiOtaStatus.UNKNOWN
            }

            if (payloadSize > (50 + dataAddressBytesSize)) {
                healthStatus.wifiHostStatus =
                    WifiHostStatus.fromId(payload[50 + dataAddressBytesSize].toInt())
            } else {
                healthStatus.wifiHostStatus = WifiHostStatus.UNKNOWN
            }

            if (healthStatus.version >= 5) {
                if (payloadSize > (63 + dataAddressBytesSize)) {
                    // Reads the 12 bytes from 51+shift up to, but not including, 63+shift.
                    healthStatus.modelVersion =
                        ByteUtil.getStringFromBytes(
                            payload.copyOfRange(
                                51 + dataAddressBytesSize,
                                63 + dataAddressBytesSize
                            )
                        ) //12 bytes
                } else {
                    healthStatus.modelVersion = ""
                }
            } else {
                healthStatus.modelVersion = ""
            }

            if (healthStatus.version >= 6) {
                if (payloadSize > (71 + dataAddressBytesSize)) {
                    healthStatus.nrfVersion =
                        ByteUtil.parseVersion(payload.copyOfRange(63 + dataAddressBytesSize, 71 + dataAddressBytesSize))
                } else {
                    healthStatus.nrfVersion = ""
                }
                if (payloadSize > (79 + dataAddressBytesSize)) {
                    healthStatus.comboVersion =
                        ByteUtil.parseVersion(payload.copyOfRange(71 + dataAddressBytesSize, 79 + dataAddressBytesSize))
                } else {
                    healthStatus.comboVersion = ""
                }
                // supportedTokenVersion is the single byte at 79+shift, directly after the combo
                // version's range.
                if (payloadSize > (79 + dataAddressBytesSize)) {
                    healthStatus.supportedTokenVersion = payload[79 + dataAddressBytesSize].toInt()
                } else {
                    healthStatus.supportedTokenVersion = 0
                }
            } else {
                healthStatus.nrfVersion = ""
                healthStatus.comboVersion = ""
                healthStatus.supportedTokenVersion = 0
            }

            // These indexes are fixed and ignore dataAddressBytesSize, so the shift does not move
            // them.
            if (healthStatus.version >= 7) {
                if (payloadSize > 100) {
                    // The low nibble is the pair state. The high nibble is the comm state and is
                    // masked but not shifted down: 0x21 gives pair id 1 and comm id 0x20.
                    val statusByte = payload[100]
                    healthStatus.edgePairState =
                        EdgePairState.fromId(statusByte.toInt() and 0x0F)
                    healthStatus.edgeCommState =
                        EdgeCommState.fromId(statusByte.toInt() and 0xF0)
                } else {
                    healthStatus.edgePairState = EdgePairState.UNKNOWN
                    healthStatus.edgeCommState = EdgeCommState.UNKNOWN
                }

                if (payloadSize > 101) {
                    healthStatus.edgeDpsState =
                        EdgeDpsState.fromId(payload[101].toInt())
                } else {
                    healthStatus.edgeDpsState = EdgeDpsState.UNKNOWN
                }

                if (payloadSize > 102) {
                    healthStatus.wifiDownloadProgress =
                        payload[102].toInt() //One byte, wifi fw download progress
                } else {
                    healthStatus.wifiDownloadProgress = 0 //Default is nothing downloaded
                }
            }

            // These are the two bytes that version 11 freed up ahead of the shifted fields. They
            // are read at absolute offsets 7 and 8.
            if (healthStatus.version >= 11) {
                healthStatus.lastEffectiveBootCount =
                    ByteUtil.getIntFromBytes(payload.copyOfRange(7, 9))
            }
        }

        return healthStatus
    }
}

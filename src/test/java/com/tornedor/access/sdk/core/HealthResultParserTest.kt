/*
 * Builds health records by hand and checks what HealthResultParser reads from them. Both tests run
 * one record per version, so the offsets are checked with and without the shift.
 */
package com.tornedor.access.sdk.core

import org.junit.Assert.assertEquals
import org.junit.Test

/** The health record's layout: little-endian counters, and the 2-byte shift from status version 11 on. */
class HealthResultParserTest {
    private fun record(version: Int, shift: Int) = ByteArray(20).apply {
        this[0] = version.toByte()
        // Bytes 04 03 02 01 read little-endian give 0x01020304, as asserted.
        byteArrayOf(0x04, 0x03, 0x02, 0x01).copyInto(this, 1) // ticks since boot
        byteArrayOf(0x34, 0x12).copyInto(this, 7 + shift)    // reset count
        this[9 + shift] = 3                                   // reset reason
    }

    @Test
    fun countersAreLittleEndianAndShiftFromVersion11() {
        for ((version, shift) in listOf(10 to 0, 11 to 2)) {
            val status = HealthResultParser().parse(record(version, shift))
            assertEquals(0x01020304, status.ticksSinceBoot)
            assertEquals(0x1234, status.resetCount)
            assertEquals(3, status.resetReason)
        }
    }

    @Test
    fun supportedTokenVersionIsTheByteAfterTheVersionRanges() {
        for ((version, shift) in listOf(6 to 0, 11 to 2)) {
            // The record is padded with zeros to 80+shift bytes, and its last byte, at 79+shift,
            // is set to 2.
            val payload = record(version, shift).copyOf(80 + shift).apply { this[79 + shift] = 2 }
            assertEquals(2, HealthResultParser().parse(payload).supportedTokenVersion)
        }
    }
}

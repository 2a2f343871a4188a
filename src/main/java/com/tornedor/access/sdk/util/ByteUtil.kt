/*
 * Helpers that turn raw byte arrays into text and numbers, reading multi-byte fields little-endian
 * with each byte treated as unsigned.
 */
package com.tornedor.access.sdk.util

object ByteUtil {
    fun getStringFromBytes(data: ByteArray): String {
        val result = StringBuilder()

        for (dataByte in data) {
            result.append(dataByte.toChar())
        }

        // Trimming drops leading and trailing characters at or below a space, which includes NUL
        // padding.
        return result.toString().trim { it <= ' ' }
    }

    fun parseVersion(data: ByteArray?): String {
        var version = ""

        data?.let {
            if (data.size == 8) {
                version += unsignedByteToInt(data[0]).toString()
                version += "."
                version += unsignedByteToInt(data[1]).toString()
                version += "."
                version += ((unsignedByteToInt(data[3]) shl 8) + 0 + unsignedByteToInt(data[2]))
                version += "."
                version += (((unsignedByteToInt(data[7]) shl 24) + 0
                        + (unsignedByteToInt(data[6]) shl 16) + (unsignedByteToInt(data[5]) shl 8) + unsignedByteToInt(
                    data[4]
                )))
            }
        }

        return version
    }

    fun unsignedByteToInt(b: Byte): Int {
        return b.toInt() and 0xff
    }

    fun getIntFromBytes(bytes: ByteArray): Int {
        var result = 0
        // Arrays shorter than two bytes give 0, and bytes past index 3 are ignored; e.g.
        // [0x34,0x12] gives 0x1234.
        if (bytes.size >= 2) {
            result = (unsignedByteToInt(bytes[1]) shl 8) + 0
            result += unsignedByteToInt(bytes[0])
        }
        if (bytes.size > 2) {
            result += (unsignedByteToInt(bytes[2]) shl 16)
        }
        if (bytes.size > 3) {
            result += (unsignedByteToInt(bytes[3]) shl 24)
        }

        return result
    }
}

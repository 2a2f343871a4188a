/*
 * Decodes a numeric reset code into a ResetReason. The low nibble picks the kind of reset, and for
 * kind 4 the high nibble picks the sub-reason. toString returns the constant's name.
 */
package com.tornedor.access.sdk.data.cache.health

enum class ResetReason {
    POWER_RESET,
    PIN_RESET,
    WATCHDOG_RESET,
    UPDATE_RESET,
    UPDATE_REVERTED_RESET,
    RESET_ASSERT,
    RESET_EXCEPTION,
    RESET,
    USER_RESET;

    override fun toString(): String {
        return name
    }

    companion object {
        fun fromValue(value: Int): ResetReason {
            // Kept for low-nibble values that have no case, for example 0, 1, 5 or 7 to 15.
            var returnValue: ResetReason = POWER_RESET
            // Only the low four bits choose the case, so 0x12 and 0x02 both give PIN_RESET.
            when (value and 0xF) {
                2 -> {
                    returnValue = PIN_RESET
                }

                3 -> {
                    returnValue = WATCHDOG_RESET
                }

                // The upper nibble carries the sub-reason of a software reset
                4 -> when (value shr 4 and 0x0F) {
                    1 -> returnValue = UPDATE_RESET
                    // Example: 0x24 has low nibble 4 and high nibble 2, so RESET_ASSERT is
                    // returned at once.
                    2 -> return RESET_ASSERT
                    3 -> return RESET_EXCEPTION
                    4 -> returnValue = UPDATE_RESET
                    5 -> return UPDATE_REVERTED_RESET
                    else -> return RESET
                }

                6 -> returnValue = USER_RESET
            }
            return returnValue
        }
    }
}

/*
 * Maps a numeric host status code to a WifiHostStatus by its id, and toString gives the constant
 * name.
 */
package com.tornedor.access.sdk.data.cache.health

enum class WifiHostStatus(
    private val id: Int,
) {
    UNKNOWN(-1),
    NOT_CONFIGURED(0),
    HOSTNAME_NOT_RESOLVED(1),
    HOSTNAME_RESOLVED(2),
    HOST_UNREACHABLE(3),
    HOST_REACHABLE(4),
    HTTP_RESPONSE_RECEIVED(5),
    TCP_SESSION_DISCONNECTED(6),
    ;

    fun getId(): Int {
        return id
    }

    companion object {
        /**
         * Scans the entries in a line and returns the first match. Any id with no constant, such
         * as 7, gives UNKNOWN, and -1 also maps to UNKNOWN.
         */
        fun fromId(id: Int): WifiHostStatus {
            for (status in entries) {
                if (status.getId() == id) {
                    return status
                }
            }
            return UNKNOWN
        }
    }

    override fun toString(): String {
        return name
    }
}

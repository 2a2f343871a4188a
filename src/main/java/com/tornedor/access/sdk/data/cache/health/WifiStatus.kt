/*
 * Maps a numeric Wi-Fi state code to a WifiStatus by id. The unconfigured states use ids 0 to 4
 * and the configured states use 5 to 8. toString gives the constant name.
 */
package com.tornedor.access.sdk.data.cache.health

enum class WifiStatus(
    private val id: Int,
) {
    UNKNOWN(-1),
    WIFI_UNCONFIGURED_NOT_CONNECTED(0),
    WIFI_UNCONFIGURED_VALID_SSID(1),
    WIFI_UNCONFIGURED_INVALID_SSID(2),
    WIFI_UNCONFIGURED_BAD_PASSWORD(3),
    WIFI_UNCONFIGURED_CONNECTED_FACTORY_DEFAULT(4),
    WIFI_CONFIGURED_NOT_CONNECTED(5),
    WIFI_CONFIGURED_CONNECTED(6),
    WIFI_CONFIGURED_CONNECT_SCHEDULED(7),
    WIFI_CONFIGURED_CONNECT_IN_PROGRESS(8),
    ;

    fun getId(): Int {
        return id
    }

    companion object {
        /**
         * Scans the entries in order and returns the match. Unknown codes such as 9 or -5 fall
         * back to UNKNOWN instead of throwing, unlike valueOf.
         */
        fun fromId(id: Int): WifiStatus {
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

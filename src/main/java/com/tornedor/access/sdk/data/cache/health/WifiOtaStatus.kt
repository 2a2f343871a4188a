/*
 * Maps a numeric OTA status code, covering both the COMBO and NRF entries, to a WifiOtaStatus by
 * id. toString gives the constant name.
 */
package com.tornedor.access.sdk.data.cache.health

enum class WifiOtaStatus(
    private val id: Int,
) {
    UNKNOWN(-1),
    COMBO_READY_TO_DOWNLOAD(0),
    COMBO_FW_UPDATE_SUCCESFULL(1),
    COMBO_FW_UPDATE_FAILED(2),
    COMBO_OTA_DOWNLOAD_IN_PROGRESS(3),
    COMBO_OTA_DOWNLOAD_SUCCESSFUL(4),
    COMBO_OTA_DOWNLOAD_FAILED(5),
    NRF_OTA_DOWNLOAD_IN_PROGRESS(6),
    NRF_OTA_DOWNLOAD_SUCCESSFUL(7),
    NRF_OTA_DOWNLOAD_FAILED(8),
    NRF_OTA_COPY_FAILED(9),
    ;

    fun getId(): Int {
        return id
    }

    companion object {
        /**
         * Returns the entry whose id equals the argument. Ids are unique, so the order of the scan
         * does not matter, and any value outside -1 to 9, such as 10, gives UNKNOWN.
         */
        fun fromId(id: Int): WifiOtaStatus {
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

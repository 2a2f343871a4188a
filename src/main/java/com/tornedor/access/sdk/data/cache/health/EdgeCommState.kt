/*
 * Maps an integer state code to a named edge communication state. fromId searches values() in
 * order, returning the first match or UNKNOWN (-1), e.g. fromId(9) gives
 * EDGE_COMM_STATE_ERROR_DIGEST and fromId(42) gives UNKNOWN.
 */
package com.tornedor.access.sdk.data.cache.health

enum class EdgeCommState(val id: Int) {
    UNKNOWN(-1),
    EDGE_COMM_STATE_START(0),
    EDGE_COMM_STATE_OK(1),
    EDGE_COMM_STATE_ERROR_HANDSHAKE_LEN(2),
    EDGE_COMM_STATE_ERROR_VERSION(3),
    EDGE_COMM_STATE_ERROR_MSG_SHORT(4),
    EDGE_COMM_STATE_ERROR_MSG_LEN(5),
    EDGE_COMM_STATE_ERROR_HEADER_CRC8(6),
    EDGE_COMM_STATE_ERROR_MSG_CRC16(7),
    EDGE_COMM_STATE_ERROR_TIMEOUT(8),
    EDGE_COMM_STATE_ERROR_DIGEST(9),
    EDGE_COMM_STATE_ERROR_NONCE(10),
    EDGE_COMM_STATE_ERROR_UNKNOWN(11);

    companion object {
        fun fromId(id: Int): EdgeCommState = values().find { it.id == id } ?: UNKNOWN
    }

    override fun toString() = name
}

/*
 * Maps integer codes to edge DPS states, falling back to UNKNOWN (-1). Note that fromId(4) returns
 * EDGE_DPS_STATE_UNKNOWN, not UNKNOWN.
 */
package com.tornedor.access.sdk.data.cache.health

enum class EdgeDpsState(val id: Int) {
    UNKNOWN(-1),
    EDGE_DPS_STATE_CLOSED(0),
    EDGE_DPS_STATE_OPEN(1),
    EDGE_DPS_STATE_UNDEFINED(2),
    EDGE_DPS_STATE_NOT_SUPPORTED(3),
    EDGE_DPS_STATE_UNKNOWN(4),
    EDGE_DPS_STATE_ERROR(5);

    companion object {
        fun fromId(id: Int): EdgeDpsState = values().find { it.id == id } ?: UNKNOWN
    }

    override fun toString() = name
}

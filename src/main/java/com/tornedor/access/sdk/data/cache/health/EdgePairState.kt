/*
 * Maps integer codes to edge pairing states: fromId(1) gives EDGE_PAIR_STATE_PAIRED, and an
 * unmatched code such as 5 gives UNKNOWN.
 */
package com.tornedor.access.sdk.data.cache.health

enum class EdgePairState(val id: Int) {
    UNKNOWN(-1),
    EDGE_PAIR_STATE_START(0),
    EDGE_PAIR_STATE_PAIRED(1),
    EDGE_PAIR_STATE_ERROR_KEY(2),
    EDGE_PAIR_STATE_ERROR_VERSION(3);

    companion object {
        fun fromId(id: Int): EdgePairState = values().find { it.id == id } ?: UNKNOWN
    }

    override fun toString() = name
}

/*
 * Numeric app error codes, each exposed through its value property.
 */
package com.tornedor.common.network

enum class NetworkErrorCode(val value: Int) {
    APP_GENERAL_SERVER_ERROR(120_000),
    APP_UNKNOWN_NETWORK_ERROR(120_001),
    APP_NULL_BODY_ERROR(120_002)
}

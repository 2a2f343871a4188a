/*
 * Fixed integer codes the SDK reports for network failures.
 */
package com.tornedor.access.sdk.api

enum class SDKNetworkErrorCode(val value: Int) {
    GENERAL_SERVER_ERROR(20000),
    UNKNOWN_NETWORK_ERROR(20001),
    NULL_BODY_ERROR(20002)
}

/*
 * Holds the outcome of a network call as either a typed success or one of three error kinds. Each
 * error turns itself into an SdkResult.Error carrying a code and a message.
 */
package com.tornedor.access.sdk.api

import com.tornedor.access.sdk.SdkResult

/**
 * Because T is covariant and Error extends NetworkResponse<Nothing>, any Error can stand in for a
 * response of any T.
 */
internal sealed class NetworkResponse<out T> {
    data class Success<T>(val data: T) : NetworkResponse<T>()

    sealed class Error : NetworkResponse<Nothing>() {
        abstract fun toSDKResultError(): SdkResult.Error

        internal data class UnknownNetworkError(val e: Exception) : Error() {
            /**
             * The message is the full stack trace, not just the exception's message.
             */
            override fun toSDKResultError(): SdkResult.Error = SdkResult.Error(
                SDKNetworkErrorCode.UNKNOWN_NETWORK_ERROR.value,
                e.stackTraceToString()
            )
        }

        internal data class ApiError(val errorBody: ErrorBody) : Error() {
            /**
             * Passes through the server's own code and message unchanged.
             */
            override fun toSDKResultError(): SdkResult.Error =
                SdkResult.Error(errorBody.errorCode, errorBody.message)
        }

        internal object NullBodyError : Error() {
            override fun toSDKResultError(): SdkResult.Error = SdkResult.Error(
                SDKNetworkErrorCode.NULL_BODY_ERROR.value,
                "expect response body but it's null"
            )
        }
    }
}

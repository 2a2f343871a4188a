/*
 * Wraps a call's outcome as Success with data or one of three Error kinds. Error extends
 * NetworkResponse<Nothing>, so with out T it fits any response type.
 */
package com.tornedor.common.network

sealed class NetworkResponse<out T> {
    data class Success<T>(val data: T) : NetworkResponse<T>()
    sealed class Error : NetworkResponse<Nothing>() {
        data class UnknownNetworkError(val e: Exception) : Error()
        data class ApiError(val errorBody: ErrorBody) : Error()
        object NullBodyError : Error()
    }
}

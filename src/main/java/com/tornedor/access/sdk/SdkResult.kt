/*
 * Holds either a non-null success value or an error code with its message.
 */
package com.tornedor.access.sdk

sealed class SdkResult<out T>{
    data class Success<T: Any>(val value: T): SdkResult<T>()
    data class Error(val code: Int, val message: String): SdkResult<Nothing>()
}

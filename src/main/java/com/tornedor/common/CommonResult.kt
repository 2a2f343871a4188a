/*
 * Operation result: a non-null success value, or an error with optional code and message.
 */
package com.tornedor.common

sealed class CommonResult<out T> {
    data class Success<T : Any>(val value: T) : CommonResult<T>()
    data class Error(val code: Int? = null,val message: String? = null) : CommonResult<Nothing>()
}

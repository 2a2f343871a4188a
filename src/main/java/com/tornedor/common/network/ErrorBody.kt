/*
 * Holds an HTTP status, a numeric error code and an optional message.
 */
package com.tornedor.common.network

data class ErrorBody(val httpCode: Int, val errorCode: Int, val message: String? = null)

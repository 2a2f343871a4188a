/*
 * Holds an HTTP status, a numeric error code and a message.
 */
package com.tornedor.access.sdk.api

data class ErrorBody(
    val httpCode: Int,
    val errorCode: Int,
    val message: String
)

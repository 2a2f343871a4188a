/*
 * Wraps one API error detail that holds a numeric code and message.
 */
package com.tornedor.access.sdk.api

data class ApiError(
    val detail: ApiErrorDetail
)

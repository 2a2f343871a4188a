/*
 * Plain code and message pair describing a single API error.
 */
package com.tornedor.access.sdk.api

data class ApiErrorDetail(
    val code: Int,
    val message: String
)

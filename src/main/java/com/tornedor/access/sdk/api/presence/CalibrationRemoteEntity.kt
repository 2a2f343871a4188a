/*
 * Plain data holder pairing a list of integer coefficients with a status string.
 */
package com.tornedor.access.sdk.api.presence

internal data class CalibrationRemoteEntity(
    val coefficients: List<Int>,
    val status: String
)

/*
 * Email verification status payload: a status string and its timestamp.
 */
package com.tornedor.access.sdk.api.user

import java.util.Date

data class VerificationEmailStatusRemoteEntity(
	val status: String, val timestamp: Date
)

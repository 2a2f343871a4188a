/*
 * Outcome tied to a command id; Failed also carries a reason string.
 */
package com.tornedor.access.sdk.core

sealed class CommandResult(open val id: String) {
    data class Success(override val id: String) : CommandResult(id)
    data class Failed(override val id: String, val reason: String) : CommandResult(id)
}

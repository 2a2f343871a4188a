package com.tornedor.access.sdk.model.health

/**
 * A command for a reader, with the tokens it carries.
 */
data class ReaderCommand(
    val id: String,
    val type: String,
    val trigger: String,
    val tokens: List<ReaderToken>?,
)

package com.tornedor.access.sdk.api.reader

/**
 * Body of PATCH v1/readers/{id}: the new reader name.
 */
internal data class UpdateReaderRequestBody(
    val name: String
)

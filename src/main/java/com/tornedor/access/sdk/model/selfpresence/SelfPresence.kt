/*
 * Self presence whose id can be suffix-matched against a partial roaming id.
 */
package com.tornedor.access.sdk.model.selfpresence

data class SelfPresence(
    val id: String,
    override val expiresAt: Long,
) : ExpirablePresence {

    fun matchPartialRoamingId(partialRoamingId: String): Boolean {
        // A partialRoamingId longer than id gives a negative index, which throws.
        val actualRoamingPart = id.substring(id.length - partialRoamingId.length)
        return actualRoamingPart == partialRoamingId
    }

}

/*
 * User with required id and email; organisation lists default to empty.
 */
package com.tornedor.access.sdk.model.user

data class User(
    val id: String,
    val email: String,
    val phone: String?,
    val name: String?,
    val photo: String? = null,
    val ownerOfOrg: List<Org> = emptyList(),
    val memberOfOrg: List<Org> = emptyList(),
)

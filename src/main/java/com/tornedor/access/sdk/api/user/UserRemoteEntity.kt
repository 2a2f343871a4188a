/*
 * Moshi-mapped user payload that toUser turns into the domain User, mapping each nested org entity
 * through toOrg.
 */
package com.tornedor.access.sdk.api.user

import com.squareup.moshi.Json
import com.tornedor.access.sdk.model.user.User

internal data class UserRemoteEntity(
	val id: String,
	val email: String,
	val phone: String?,
	@Json(name = "member_of_org") val memberOfOrg: List<OrgRemoteEntity> = emptyList(),
	val name: String?, val photo: String?,
	@Json(name = "admin_of_org") val adminOfOrg: List<OrgRemoteEntity> = emptyList()
) {
	fun toUser(): User {
		// admin_of_org feeds User.ownerOfOrg, while member_of_org feeds memberOfOrg.
		val rtnAdminOfOrg = adminOfOrg.map { it.toOrg() }
		val rtnMemberOfOrg = memberOfOrg.map { it.toOrg() }

		return User(
			id = id,
			email = email,
			phone = phone,
			name = name,
			photo = photo,
			ownerOfOrg = rtnAdminOfOrg,
			memberOfOrg = rtnMemberOfOrg
		)
	}
}

/*
 * Fixture identified only by id, so name and provisionedState differences are ignored in sets and
 * maps.
 */
package com.tornedor.access.sdk.model.presence

class Fixture(
    val id: String,
    val name: String?,
    val provisionedState: ProvisionedState
) {
    /**
     * A fixture with id "a" named "X" equals one with id "a" named "Y".
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fixture) return false

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes id alone, consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Fixture(id='$id', name=$name, provisionedState=$provisionedState)"
    }
}

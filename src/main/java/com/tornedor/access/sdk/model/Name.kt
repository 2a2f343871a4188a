/*
 * Person name model whose two formatting methods prefer the formatted field and fall back to given
 * and family names, skipping any part that is empty or whitespace-only.
 */
package com.tornedor.access.sdk.model

import android.text.TextUtils

data class Name(val givenName: String = "", val familyName: String = "", val formatted: String = "") {

    fun toInitialString(): String {
        if (!TextUtils.isEmpty(formatted) && TextUtils.isGraphic(formatted)) {
            // Takes the first two characters of formatted, so " Ann Lee" gives "An".
            return formatted.trim { it <= ' ' }.take(2)
        }
        val initials = StringBuilder()

        if (!TextUtils.isEmpty(givenName) && TextUtils.isGraphic(givenName)) {
            // With givenName "Ann", familyName "Lee" and no formatted value this builds "AL"; an
            // empty result means no usable part.
            initials.append(givenName.trim { it <= ' ' }.substring(0, 1))
        }

        if (!TextUtils.isEmpty(familyName) && TextUtils.isGraphic(familyName)) {
            initials.append(familyName.trim { it <= ' ' }.substring(0, 1))
        }
        return initials.toString().trim { it <= ' ' }
    }

    override fun toString(): String {
        if (!TextUtils.isEmpty(formatted) && TextUtils.isGraphic(formatted))
            return formatted.trim { it <= ' ' };
        val name = StringBuilder()

        if (!TextUtils.isEmpty(givenName) && TextUtils.isGraphic(givenName)) {
            name.append(givenName.trim { it <= ' ' });
        }
        if (!TextUtils.isEmpty(familyName) && TextUtils.isGraphic(familyName)) {
            // The space comes before the family name, so with no given name " Lee" is trimmed to
            // "Lee" on return.
            name.append(" ").append(familyName.trim { it <= ' ' });
        }
        return name.toString().trim { it <= ' ' };
    }

}

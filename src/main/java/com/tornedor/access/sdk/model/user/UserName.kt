/*
 * Holds a person's name parts and renders them as one display string.
 */
package com.tornedor.access.sdk.model.user

import android.text.TextUtils

data class UserName(
    val givenName: String,
    val familyName: String,
    val formatted: String? = null
) {
    override fun toString(): String {
        // A formatted value with any printable character wins outright, trimmed of spaces and
        // control characters at both ends.
        if (!TextUtils.isEmpty(formatted) &&
            TextUtils.isGraphic(formatted)
        ) {
            return formatted!!.trim { it <= ' ' }
        }

        val sb = StringBuilder()

        if (!TextUtils.isEmpty(givenName) &&
            TextUtils.isGraphic(givenName)
        ) {
            sb.append(givenName.trim { it <= ' ' })
        }

        // The space is added even when givenName was skipped; the final trim drops it, e.g.
        // givenName "" and familyName "Doe" give "Doe".
        if (!TextUtils.isEmpty(familyName) &&
            TextUtils.isGraphic(familyName)
        ) {
            sb.append(" ")
            sb.append(familyName.trim { it <= ' ' })
        }

        return sb.toString().trim { it <= ' ' }
    }
}

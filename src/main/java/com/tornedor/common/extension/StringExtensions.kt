/*
 * Check that a whole string matches Android's e-mail or phone pattern.
 */
package com.tornedor.common.extension

import android.util.Patterns

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isPhoneNumber(): Boolean = Patterns.PHONE.matcher(this).matches()
